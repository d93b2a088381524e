/*
 * Hosts the order item detail fragment. When the fragment calls goOrderList, it returns to
 * HomeActivity on its orders tab and closes itself.
 */
package com.norvorio.user.ui.phone.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.inspection.InspectionProcessDetailFragment;
import com.norvorio.user.ui.listener.inspection.InspectionProcessDetailListener;

public class InspectionProcessDetailActivity  extends BaseSinglePaneActivity implements InspectionProcessDetailListener{
	InspectionProcessDetailFragment fragment=null;
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();	
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.orderItemDetail_title));
	}

	@Override
	protected Fragment onCreatePane() {
		fragment=new InspectionProcessDetailFragment();
		fragment.setInspectionProcessDetailListener(this);
		return fragment;
	}

	@Override
	public void goOrderList() {
		Intent intent=new Intent(this,HomeActivity.class);
		// The tab is chosen through the static HomeActivity.current_tab, set before startActivity,
		// because the Intent carries no tab extra.
		HomeActivity.current_tab=HomeActivity.tab_orders;
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in the task
		// rather than stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Must follow startActivity so the custom enter and exit animations replace the default
		// transition.
		overridePendingTransition(R.anim.home_enter,R.anim.home_exit);
		finish();
	}
}
