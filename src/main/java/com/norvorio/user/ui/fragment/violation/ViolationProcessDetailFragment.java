/*
 * Detail screen for one ordered violation-handling item. onActivityCreated reads the "order" and
 * "orderItem" extras from the host activity's intent. It shows the item's product name, price,
 * status and process steps at once. It then loads the item's ViolationProcess in the background by
 * business number. When that process arrives, showViolationDetail replaces the status and steps
 * with the process's own and fills in the violation fields.
 */
package com.norvorio.user.ui.fragment.violation;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.help.ViolationProcessStatusHelp;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.service.impl.ViolationProcessServiceImpl;
import com.norvorio.user.ui.adapter.ProcessStreamListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.violation.ViolationProcessDetailListener;
import com.norvorio.user.util.TimeHelp;
import com.norvorio.user.util.Utility;

import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.ViolationProcess;

import java.util.List;

public class ViolationProcessDetailFragment extends AbstractAsyncFragment{
	
	/**
	 * Filled by FindViolationProcessTask; it stays null until then, and may stay null if the
	 * service finds nothing.
	 */
	ViolationProcess violationProcess;
	OrderItem item;
	Order order;
	TextView plateNumber;
	TextView violationTime;
	TextView violationAddress;
	TextView fineCode;
	TextView violationOffice;
	TextView violationNumber;
	TextView manual;
	TextView violationFine;
	TextView fineContent;
	TextView processFee;
	TextView status_textView;
	ListView listView;
	ViolationProcessService violationProcessService;
	OrderService orderService;
	ViolationProcessDetailListener violationProcessDetailListener;
	TextView productName_textView;
    TextView productPrice_textView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A missing listener finishes the host activity, so setViolationProcessDetailListener must
		// be called before this point.
		if(violationProcessDetailListener == null){
			getActivity().finish();
		}
		orderService = new OrderServiceImpl(getActivity());
		violationProcessService = new ViolationProcessServiceImpl(getActivity());
		// The intent must carry an OrderItem under "orderItem"; both showOrderItemInfo and the
		// task read from it.
		Bundle extras = getActivity().getIntent().getExtras();
		order = (Order) extras.getSerializable("order");
		item = (OrderItem) extras.getSerializable("orderItem");
		showOrderItemInfo();
        new FindViolationProcessTask().execute();
	}
	
	private void showOrderItemInfo(){
		productName_textView.setText(item.getProductName());
    	// intValue drops the fraction, so a price of 12.80 shows as "￥12".
    	productPrice_textView.setText("￥"+item.getPrice().intValue()); 
    	status_textView.setText(OrderStatusHelp.getStatusDescription(item.getStatus()));
    	// The first steps come from the order item; showViolationDetail later swaps in the
    	// violation process's steps.
    	List<ProcessStream> streams = OrderStatusHelp.getOrderItemProcessStream(item);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(), streams));
		// Recomputes the list height from its rows after the adapter changes; showViolationDetail
		// does the same after its swap.
		Utility.setListViewHeightBasedOnChildren(listView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container, nothing is inflated and the view fields stay null.
		if (container == null) {
			return null;
		}
		
		View view;
		view = inflater.inflate(R.layout.fragment_violation_detail, container, false);
		
		productName_textView = (TextView) view.findViewById(R.id.productName);
        productPrice_textView = (TextView) view.findViewById(R.id.productPrice);
        status_textView = (TextView) view.findViewById(R.id.status);
        listView = (ListView) view.findViewById(R.id.list);
        
		plateNumber = (TextView) view.findViewById(R.id.plateNumber);
		violationTime = (TextView) view.findViewById(R.id.violationTime);
		violationAddress = (TextView) view.findViewById(R.id.violationAddress);
		fineContent = (TextView) view.findViewById(R.id.violationFineContent);
		fineCode = (TextView) view.findViewById(R.id.violationFineCode);
		violationOffice = (TextView) view.findViewById(R.id.violationOffice);
		violationNumber = (TextView) view.findViewById(R.id.violationNumber);
		manual = (TextView) view.findViewById(R.id.manual);
		violationFine = (TextView) view.findViewById(R.id.violationFine);
		processFee = (TextView) view.findViewById(R.id.processFee);
		
		return view;
	}

	/**
	 * Overwrites the status and steps taken from the order item. A null address, content or code
	 * shows as empty text. The manual flag shows "是" when set and "否" otherwise.
	 */
	public void showViolationDetail(ViolationProcess violationProcess) {
		String status = ViolationProcessStatusHelp.getStatusDescription(violationProcess.getStatus());
		status_textView.setText(status);
		
		List<ProcessStream> streams = ViolationProcessStatusHelp.getProcessStream(violationProcess);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(), streams));
		Utility.setListViewHeightBasedOnChildren(listView);
		
		plateNumber.setText(violationProcess.getPlateNumber());
		violationTime.setText(TimeHelp.getDateTimeString(violationProcess.getViolationTime()));
		violationAddress.setText((violationProcess.getViolationAddress()==null?"":violationProcess.getViolationAddress()));
		fineContent.setText((violationProcess.getFineContent()==null?"":violationProcess.getFineContent()));
		fineCode.setText((violationProcess.getFineCode()==null?"":violationProcess.getFineCode()));
		violationOffice.setText(violationProcess.getOfficeName());
		violationNumber.setText(violationProcess.getViolationNumber());
		manual.setText(violationProcess.isManual()?"是":"否");
		boolean hasPrice = false;
		// The cost price, or else the fine, is shown as it is, while the fee drops its fraction: a
		// product price of 50.5 shows as "￥50". With neither cost price nor fine, both fields keep
		// their layout text.
		if(violationProcess.getProductCostPrice() != null){//有成本价的优先
			violationFine.setText("￥"+violationProcess.getProductCostPrice());
			hasPrice = true;
		}else if(violationProcess.getFine() != null){
			violationFine.setText("￥"+violationProcess.getFine());
			hasPrice = true;
		}
		// The fee is shown only when a fine amount was shown and a product price exists.
		if(hasPrice && violationProcess.getProductPrice() != null){
			processFee.setText("￥"+violationProcess.getProductPrice().intValue());
		}
	}

	public void setViolationProcessDetailListener(
			ViolationProcessDetailListener violationProcessDetailListener) {
		this.violationProcessDetailListener = violationProcessDetailListener;
	}
	

	private class FindViolationProcessTask extends AsyncTask<Void, Void, String>{
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Looks up the process by the order item's business number. A null result is no
				// error; it only skips showViolationDetail.
				violationProcess = violationProcessService.getViolationProcess(item.getBusinessNumber());
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				return resources.getString(R.string.search_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			// On failure the toast shows search_fail, and the order item info already on screen
			// stays.
			if(msg != null){
			    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }else{
            	if(violationProcess != null){
            	    showViolationDetail(violationProcess);
                }
            }
		}

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}
    	
    }


}
