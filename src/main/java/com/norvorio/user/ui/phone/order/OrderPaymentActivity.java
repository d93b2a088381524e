/*
 * Hosts the payment-method screen for an order in a single fragment pane. The fragment reports the
 * outcome through onPaymentSuccess, which opens the end screen with the boolean under "state" and
 * closes this screen, so backing out of the end screen does not return here. The back key here,
 * like goHome, clears down to the home screen instead of returning to the order detail.
 */
package com.norvorio.user.ui.phone.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.order.OrderPaymentFragment;
import com.norvorio.user.ui.listener.order.OrderPaymentListener;

public class OrderPaymentActivity extends BaseSinglePaneActivity implements OrderPaymentListener {

	OrderPaymentFragment fragment;

	@Override
	protected Fragment onCreatePane() {
		fragment = new OrderPaymentFragment();
		fragment.setOrderPaymentListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// No setupSubActivity call is made, unlike the other order screens; only the title is set.
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.chose_payment_method));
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

	@Override
	public void onPaymentSuccess(boolean success) {
		Intent intent = new Intent(this, OrderPaymentEndActivity.class);
		Bundle bundle = new Bundle();
		// The end screen reads this flag under the key "state".
		bundle.putBoolean("state", success);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
}
