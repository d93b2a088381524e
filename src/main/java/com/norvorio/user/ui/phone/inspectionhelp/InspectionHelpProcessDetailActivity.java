/*
 * Shows the detail of one inspection-help order item in a single fragment pane, under a
 * sub-activity action bar titled from a string resource. The fragment leaves for the home screen's
 * orders tab by calling goOrderList through the listener set in onCreatePane.
 */
package com.norvorio.user.ui.phone.inspectionhelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.HomeActivity;
import com.norvorio.user.ui.fragment.inspectionhelp.InspectionHelpProcessDetailFragment;
import com.norvorio.user.ui.listener.inspectionhelp.InspectionHelpProcessDetailListener;

public class InspectionHelpProcessDetailActivity extends BaseSinglePaneActivity implements InspectionHelpProcessDetailListener{

	InspectionHelpProcessDetailFragment fragment = null;
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getActivityHelper().setupSubActivity();
        getActivityHelper().setActionBarTitle(getResources().getString(R.string.orderItemDetail_title));
    }
	
	@Override
	protected Fragment onCreatePane() {
		fragment = new InspectionHelpProcessDetailFragment();
		fragment.setInspectionHelpProcessDetailListener(this);
		
		return fragment;
	}

	@Override
	public void goOrderList() {
		Intent intent = new Intent(this, HomeActivity.class);
		// The static tab is set before the intent is sent. CLEAR_TOP brings an existing home
		// instance forward and drops the screens above it, and finish closes this one as well.
		HomeActivity.current_tab = HomeActivity.tab_orders;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.home_enter, R.anim.home_exit);
        finish();
	}

}
