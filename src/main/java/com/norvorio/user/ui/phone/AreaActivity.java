/*
 * Hosts AreaFragment as a single pane. The fragment receives the intent extras as arguments, and
 * onPostCreate gives the screen the up button and the area title.
 */
package com.norvorio.user.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.AreaFragment;

/**
 * The three-level area picker; returns the chosen name under "areaName".
 */
public class AreaActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		// A new fragment on every onCreate; BaseSinglePaneActivity replaces any restored one with
		// it.
		return new AreaFragment();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.area_title));
	}
}
