/*
 * Shows one inspection-help station in a single fragment pane. The action bar is titled with the
 * plate number from the "plateNumber" extra plus a fixed suffix, and no listener is set on the
 * fragment.
 */
package com.norvorio.user.ui.phone.inspectionhelp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.inspectionhelp.InspectionHelpStationListItemFragment;

public class InspectionHelpStationListItemActivity extends BaseSinglePaneActivity{
	
	InspectionHelpStationListItemFragment fragment = null;
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		getActivityHelper().setupSubActivity();
		// Extras must be present. If the key is missing, getString gives null and the title starts
		// with "null".
		final String plateNumber = getIntent().getExtras().getString("plateNumber");
		getActivityHelper().setActionBarTitle(plateNumber + " 协助验车");
	}

	@Override
	protected Fragment onCreatePane() {
		fragment = new InspectionHelpStationListItemFragment();
		
		return fragment;
	}

}
