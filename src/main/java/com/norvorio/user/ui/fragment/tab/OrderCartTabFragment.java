/*
 * Cart tab screen that reuses the cart fragment and registers itself as that fragment's listener
 * at creation. Cart changes then refresh the home screen's cart badge, and checkout opens the
 * contact-details screen.
 */
package com.norvorio.user.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;

import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.order.OrderCartFragment;
import com.norvorio.user.ui.listener.order.OrderCartListener;
import com.norvorio.user.ui.phone.order.OrderContactActivity;

public class OrderCartTabFragment extends OrderCartFragment implements OrderCartListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOrderCartListener(this);
	}
	
	@Override
	public void updateCartIconNumber() {
		HomeActivity.updateCartIconNumber();
	}


	@Override
	public void toContactDetail() {
		// Starts the contact screen as a new activity on top of the current one, with no extras.
		Intent intent = new Intent(getActivity(),OrderContactActivity.class);
		startActivity(intent);
	}

}
