/*
 * Hosts the violation process detail fragment as a single pane, with this activity as the
 * fragment's listener, and sets up a sub-activity action bar with a fixed title. When the fragment
 * asks to go to the order list, the activity returns to the home screen on the orders tab and
 * closes itself.
 */
package com.norvorio.user.ui.phone.violation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.violation.ViolationProcessDetailFragment;
import com.norvorio.user.ui.listener.violation.ViolationProcessDetailListener;

public class ViolationProcessDetailActivity extends BaseSinglePaneActivity implements ViolationProcessDetailListener{
	ViolationProcessDetailFragment fragment = null;
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.orderItemDetail_title));
	}
	
	@Override
	protected Fragment onCreatePane() {
		fragment = new ViolationProcessDetailFragment();
		fragment.setViolationProcessDetailListener(this);
		return fragment;
	}

	@Override
	public void goOrderList() {
		Intent intent = new Intent(this, HomeActivity.class);
		// The static tab choice is set before the intent is sent. CLEAR_TOP removes any activities
		// stacked above an existing HomeActivity instance.
		HomeActivity.current_tab = HomeActivity.tab_orders;
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
		finish();
	}
}
