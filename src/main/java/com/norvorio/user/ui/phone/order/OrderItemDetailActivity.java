/*
 * Shows one ordinary order item in a single fragment pane under the order-detail title. Through
 * goOrderList, which the fragment calls via the listener set in onCreatePane, it returns to the
 * home screen's orders tab, clearing the screens above home and closing itself.
 */
package com.norvorio.user.ui.phone.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.order.OrderItemDetailFragment;
import com.norvorio.user.ui.listener.order.OrderItemDetailListener;

public class OrderItemDetailActivity extends BaseSinglePaneActivity implements OrderItemDetailListener{
	OrderItemDetailFragment fragment;
	
	@Override
	protected Fragment onCreatePane() {
		fragment = new OrderItemDetailFragment();
		fragment.setOrderItemDetailListener(this);
		return fragment;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.orderDetail_title));
	}

	@Override
	public void goOrderList() {
		Intent intent = new Intent(this, HomeActivity.class);
		// Set before the intent is sent, so the tab value is in place when home comes forward.
		HomeActivity.current_tab = HomeActivity.tab_orders;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
        finish();
	}
	
}
