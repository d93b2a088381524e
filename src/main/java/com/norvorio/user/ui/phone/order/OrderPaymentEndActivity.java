/*
 * Hosts the payment-result screen in a single fragment pane. Both the fragment's goHome callback
 * and the back key clear the stack down to the home screen and finish, so the user cannot step
 * back into the payment flow from here.
 */
package com.norvorio.user.ui.phone.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.order.OrderPaymentEndFragment;
import com.norvorio.user.ui.listener.order.OrderPaymentEndListener;

public class OrderPaymentEndActivity extends BaseSinglePaneActivity implements OrderPaymentEndListener {
	
	OrderPaymentEndFragment fragment;
	
	@Override
	protected Fragment onCreatePane() {
		fragment = new OrderPaymentEndFragment();
		fragment.setOrderPaymentEndListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Only calls the superclass; no action-bar setup or title is applied.
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void goHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
		finish();	
	}

	@Override
	public void onBackPressed() {
		goHome();
	}
}
