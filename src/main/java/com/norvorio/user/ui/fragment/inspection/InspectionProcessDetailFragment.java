/*
 * Shows one order item from the hosting activity's intent and the inspection process behind it,
 * and lets the user cancel or confirm that item. onActivityCreated shows the item's own name,
 * price, status and steps straight away, hides the three document rows, then starts
 * FindInspectionProcessTask, which loads the process by the item's business number off the main
 * thread. showInspectionDetail then replaces the status and step list with the process's own and
 * reveals only the documents it requires. The cancel and confirm buttons open a yes/no dialog, set
 * the shared operate field and run OrderOperateTask; on success it empties OrderService.orders and
 * hands control to the listener. The listener must be set through its setter before the activity
 * is created.
 */
package com.norvorio.user.ui.fragment.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.help.CarDocumentTypeHelp;
import com.norvorio.user.help.InspectionProcessStatusHelp;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.service.InspectionProcessService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.InspectionProcessServiceImpl;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.ui.adapter.ProcessStreamListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.inspection.InspectionProcessDetailListener;
import com.norvorio.user.util.Utility;

import come.on.domain.CarDocumentType;
import come.on.domain.InspectionProcess;
import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.util.List;

public class InspectionProcessDetailFragment extends AbstractAsyncFragment {
	TextView productName_textView,productPrice_textView,status_textView,plateNumber,carRegisterAreaName_textView,
	inspectionAreaName_textView,censusRegisterAreaName_textView,
	idCard_textView,drivingLicense_textView,insurancePolicy_textView;
	ListView listView;
	RelativeLayout idCard_row,drivingLicense_row,insurancePolicy_row;
	InspectionProcess inspectionProcess;
	InspectionProcessService inspectionProcessService;
	InspectionProcessDetailListener inspectionProcessDetailListener;
	Order order;
	OrderItem item;
	Button cancel_btn,confirm_btn;
	OrderService orderService;
	/**
	 * "cancel" or "confirm", written by a dialog's yes button just before OrderOperateTask starts
	 * and read by that task on both threads.
	 */
	String operate;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(inspectionProcessDetailListener==null){
			// finish() does not end this method, so the rest of setup still runs.
			getActivity().finish();
		}
		orderService=new OrderServiceImpl(getActivity());
		inspectionProcessService=new InspectionProcessServiceImpl(getActivity());
		// The order and item come from the activity's intent, not from the fragment arguments.
		Bundle args=getActivity().getIntent().getExtras();
		order=(Order)args.getSerializable("order");
		item=(OrderItem)args.getSerializable("orderItem");
		showOrderItemInfo();
		// Rows stay hidden until the process is loaded; then each shows only if its document is
		// required.
		idCard_row.setVisibility(View.GONE);
		drivingLicense_row.setVisibility(View.GONE);
		insurancePolicy_row.setVisibility(View.GONE);
		new FindInspectionProcessTask().execute();
	}
	private void showOrderItemInfo(){
		productName_textView.setText(item.getProductName());
		// intValue drops any fraction, so a price of 99.9 appears as ￥99.
		productPrice_textView.setText("￥"+item.getPrice().intValue());
		// This order status and the step list below are temporary: showInspectionDetail overwrites
		// both once the process arrives.
		status_textView.setText(OrderStatusHelp.getStatusDescription(item.getStatus()));
		List<ProcessStream> streams=OrderStatusHelp.getOrderItemProcessStream(item);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(),streams));
		Utility.setListViewHeightBasedOnChildren(listView);
		// Both buttons start hidden, so a status other than the ones checked below shows neither.
		cancel_btn.setVisibility(View.GONE);
		confirm_btn.setVisibility(View.GONE);
		// Cancelling is offered only while the item is created or paid.
		if(item.getStatus()==OrderStatus.created||item.getStatus()==OrderStatus.paid){
			cancel_btn.setVisibility(View.VISIBLE);
			cancel_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(getResources().getString(R.string.confirm_cancel_order))
							.setCancelable(false)
							.setPositiveButton(getResources().getString(R.string.yes),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											operate="cancel";
											new OrderOperateTask().execute();
										}
									})
							.setNegativeButton(getResources().getString(R.string.no),
									new DialogInterface.OnClickListener() {
										// "No" does nothing besides closing the dialog.
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

		}
		// Confirming is offered only once the item has succeeded.
		if(item.getStatus()==OrderStatus.succeed){
			confirm_btn.setVisibility(View.VISIBLE);
			confirm_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(getResources().getString(R.string.confirm_confirm_order))
							.setCancelable(false)
							.setPositiveButton(getResources().getString(R.string.yes),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											operate="confirm";
											new OrderOperateTask().execute();
										}
									})
							.setNegativeButton(getResources().getString(R.string.no),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(container==null){
			return null;
		}
		View view=inflater.inflate(R.layout.fragment_inspection_detail, container,false);
		productName_textView=(TextView)view.findViewById(R.id.productName);
		productPrice_textView=(TextView)view.findViewById(R.id.productPrice);
		status_textView=(TextView)view.findViewById(R.id.status);
		plateNumber=(TextView)view.findViewById(R.id.plateNumber);
		carRegisterAreaName_textView=(TextView)view.findViewById(R.id.carRegisterAreaName);
		inspectionAreaName_textView=(TextView)view.findViewById(R.id.inspectionAreaName);
		censusRegisterAreaName_textView=(TextView)view.findViewById(R.id.censusRegisterAreaName);
		idCard_textView=(TextView)view.findViewById(R.id.idCard);
		drivingLicense_textView=(TextView)view.findViewById(R.id.drivingLicense);
		insurancePolicy_textView=(TextView)view.findViewById(R.id.insurancePolicy);
		idCard_row=(RelativeLayout)view.findViewById(R.id.idCard_row);
		drivingLicense_row=(RelativeLayout)view.findViewById(R.id.drivingLicense_row);
		insurancePolicy_row=(RelativeLayout)view.findViewById(R.id.insurancePolicy_row);
		listView=(ListView)view.findViewById(R.id.list);
		cancel_btn=(Button)view.findViewById(R.id.cancel);
		confirm_btn=(Button)view.findViewById(R.id.confirm);
		return view;
	}
	public void showInspectionDetail(InspectionProcess inspectionProcess){
		String status=InspectionProcessStatusHelp.getStatusDescription(inspectionProcess.getStatus());
		status_textView.setText(status);
		plateNumber.setText(inspectionProcess.getPlateNumber());
		carRegisterAreaName_textView.setText(inspectionProcess.getCarRegisterAreaName());
		inspectionAreaName_textView.setText(inspectionProcess.getInspectionAreaName());
		censusRegisterAreaName_textView.setText(inspectionProcess.getCensusRegisterAreaName());
		if(inspectionProcess.getIdCardType()!= CarDocumentType.notRequire){
			idCard_row.setVisibility(View.VISIBLE);
			// Shown as name followed by the description in brackets.
			idCard_textView.setText(CarDocumentTypeHelp.getCarDocumentTypeName(inspectionProcess.getIdCardType())+"("+CarDocumentTypeHelp.getCarDocumentTypeDescription(inspectionProcess.getIdCardType())+")");
		}
		if(inspectionProcess.getDrivingLicenseType()!= CarDocumentType.notRequire){
			drivingLicense_row.setVisibility(View.VISIBLE);
			drivingLicense_textView.setText(CarDocumentTypeHelp.getCarDocumentTypeName(inspectionProcess.getDrivingLicenseType())+"("+CarDocumentTypeHelp.getCarDocumentTypeDescription(inspectionProcess.getDrivingLicenseType())+")");
		}
		if(inspectionProcess.getInsurancePolicyType()!= CarDocumentType.notRequire){
			insurancePolicy_row.setVisibility(View.VISIBLE);
			insurancePolicy_textView.setText(CarDocumentTypeHelp.getCarDocumentTypeName(inspectionProcess.getInsurancePolicyType())+"("+CarDocumentTypeHelp.getCarDocumentTypeDescription(inspectionProcess.getInsurancePolicyType())+")");
		}
		// Replaces the item's step list with the process's own steps and resizes the list to fit
		// them.
		List<ProcessStream> streams=InspectionProcessStatusHelp.getProcessStream(inspectionProcess);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(),streams));
		Utility.setListViewHeightBasedOnChildren(listView);
	}
	public void setInspectionProcessDetailListener(
			InspectionProcessDetailListener inspectionProcessDetailListener) {
		this.inspectionProcessDetailListener = inspectionProcessDetailListener;
	}
	/**
	 * Loads the process into the inspectionProcess field on a worker thread; doInBackground
	 * returns null on success or an error message, which onPostExecute shows.
	 */
	private class FindInspectionProcessTask extends AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				inspectionProcess = inspectionProcessService
						.getInspectionProcess(item.getBusinessNumber());
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				// A message string signals failure; null means success.
				return resources.getString(R.string.search_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			// Runs before any UI update, so the loading dialog closes on every outcome.
			dismissProgressDialog();
			if (msg != null) {
				Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
			} else {
				// A null process without an exception leaves the item's own details and the hidden
				// rows as they were.
				if(inspectionProcess!=null){
					showInspectionDetail(inspectionProcess);
				}
			}
		}

	}
	/**
	 * Cancels or confirms the item on a worker thread according to operate, keyed by the order
	 * number and the item's business number.
	 */
	private class OrderOperateTask extends AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				Order result=null;
				// An operate value other than the two handled leaves result null and so reports
				// failure.
				if(operate.equals("cancel")){
					result=orderService.cancelOrderItem(order.getOrderNumber(), item.getBusinessNumber());
				}else if(operate.equals("confirm")){
					result=orderService.confirmOrderItem(order.getOrderNumber(), item.getBusinessNumber());
				}
				// The service signals failure by returning null as well as by throwing; both give
				// the same message.
				if(result==null){
					return resources.getString(R.string.operate_fail);
				}
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				return resources.getString(R.string.operate_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if (msg != null) {
				Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
			} else {
				String success_msg="";
				// Every value except "cancel" gets the confirm message here; an unknown value
				// never gets this far because it failed above.
				if(operate.equals("cancel")){
					success_msg=getResources().getString(R.string.cancel_order_item_success);
				}else{
					success_msg=getResources().getString(R.string.confirm_order_item_success);
				}
				Toast.makeText(getActivity(), success_msg, Toast.LENGTH_SHORT).show();
				// Empties the static order list shared through OrderService before going back to
				// the order list.
				OrderService.orders.clear();
				inspectionProcessDetailListener.goOrderList();
			}
		}

	}
}
