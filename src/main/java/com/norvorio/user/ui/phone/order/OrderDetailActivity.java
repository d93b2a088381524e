/*
 * Shows one order and dispatches its actions. Payment opens the payment screen with the serialized
 * order, and a tapped item opens a detail screen chosen by its business number. Both calls come
 * from the fragment, which is built in onCreatePane with this activity as listener. Every
 * destination gets the order under "order", and item screens also get the item under "orderItem".
 */
package com.norvorio.user.ui.phone.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.order.OrderDetailFragment;
import com.norvorio.user.ui.listener.order.OrderDetailListener;
import com.norvorio.user.ui.phone.inspection.InspectionProcessDetailActivity;
import com.norvorio.user.ui.phone.inspectionhelp.InspectionHelpProcessDetailActivity;
import com.norvorio.user.ui.phone.violation.ViolationProcessDetailActivity;

import come.on.domain.Order;
import come.on.domain.OrderItem;

public class OrderDetailActivity extends BaseSinglePaneActivity implements OrderDetailListener {

	OrderDetailFragment fragment;

	@Override
	protected Fragment onCreatePane() {
		fragment = new OrderDetailFragment();
		fragment.setOrderDetailListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.orderDetail_title));
	}

	@Override
	public void onPaymentButtonClick(Order order) {
		Intent intent = new Intent(this, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        
		startActivity(intent);
		
	}

	@Override
	public void onItemClick(Order order, OrderItem item) {
		// Default destination, replaced only when one of the prefixes below matches.
		Intent intent = new Intent(this, OrderItemDetailActivity.class);
		// The business number prefix picks the detail screen: "VP" violation, "IP" inspection,
		// "IH" inspection help. Any other prefix keeps the plain order item screen.
		if(item.getBusinessNumber().startsWith("VP")){
			intent = new Intent(this, ViolationProcessDetailActivity.class);
		}
		else if(item.getBusinessNumber().startsWith("IP")){
			intent = new Intent(this, InspectionProcessDetailActivity.class);
		}
		else if(item.getBusinessNumber().startsWith("IH")){
			intent = new Intent(this, InspectionHelpProcessDetailActivity.class);
		}

        // The same two extras are attached whichever screen was picked.
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("orderItem",item);
        intent.putExtras(bundle);
		startActivity(intent);
	}

}
