/*
 * Shows the shared violation list from ViolationProcessService in a ListView and lets the user
 * move checked entries into the shared cart in OrderService. onCreateView binds the list and the
 * button, and onActivityCreated then attaches the adapter and handlers, so the listener must be
 * set through setViolationProcessListListener before the activity is created. Tapping a row hands
 * that entry to the listener. The add-to-cart button turns the checked entries into order items
 * and then asks the listener to go to the cart.
 */
package com.norvorio.user.ui.fragment.violation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.ViolationProcessService;
import com.norvorio.user.ui.adapter.ViolationProcessListAdapter;
import com.norvorio.user.ui.listener.violation.ViolationProcessListListener;
import com.norvorio.user.util.Utility;

import come.on.domain.OrderItem;
import come.on.domain.ViolationProcess;

import java.util.ArrayList;
import java.util.List;

public class ViolationProcessListFragment extends Fragment implements
		OnItemClickListener {

	ViolationProcessListListener violationListListener;

	ListView listView;
	Button add_to_cart;
	/**
	 * Same list object the adapter is given, so an adapter position indexes straight into it.
	 */
	List<ViolationProcess> violationProcesses;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (violationListListener == null)
			getActivity().finish();
		violationProcesses = ViolationProcessService.violationProcesses;
		listView.setAdapter(new ViolationProcessListAdapter(getActivity(),
				ViolationProcessService.violationProcesses));

		Utility.setListViewHeightBasedOnChildren(listView);
		listView.setOnItemClickListener(ViolationProcessListFragment.this);

		add_to_cart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				List<OrderItem> items = new ArrayList<OrderItem>();
				
				// Child i shows the entry at the first visible position plus i.
				for(int i =0; i<listView.getChildCount();i++){
					CheckBox cb = (CheckBox)listView.getChildAt(i).findViewById(R.id.checkbox);
					if(cb.isChecked()){
						ViolationProcess p = violationProcesses.get(listView.getFirstVisiblePosition() + i);
						// Checked entries without a product price or business number are skipped,
						// so checking only such entries still ends in the "please select" toast.
						if(p.getProductPrice() != null && p.getBusinessNumber() != null){
							OrderItem item = new OrderItem();
							item.setBusinessNumber(p.getBusinessNumber());
							item.setProductName(p.getProductName());
							item.setPrice(p.getProductPrice());
							item.setProductId(p.getProductId());
							items.add(item);
						}
					}
				}
				
				if(items.size() == 0){
					Toast.makeText(getActivity(), R.string.please_select_volation_process_item, Toast.LENGTH_SHORT).show();
				}else{
					// New items are added to whatever the cart already holds before the listener
					// switches to the cart.
					OrderService.cart.addAll(items);
					
					violationListListener.goCart();
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_violation_list,
				container, false);

		listView = (ListView) view.findViewById(R.id.list);
		add_to_cart = (Button)view.findViewById(R.id.add_to_cart);
		return view;
	}

	public void setViolationProcessListListener(
			ViolationProcessListListener violationProcessListListener) {
		violationListListener = violationProcessListListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is used directly as an index into violationProcesses, which relies on the
		// adapter showing that list in the same order with no extra header rows.
		violationListListener
				.onItemClick(violationProcesses.get(position));
	}

}
