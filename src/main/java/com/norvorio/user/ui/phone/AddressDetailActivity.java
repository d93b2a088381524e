/*
 * Shows one inspection station as a single pane. AddressDetailFragment receives this activity's
 * intent extras as its arguments, and onPostCreate sets the up button and the station title.
 */
package com.norvorio.user.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.AddressDetailFragment;

/**
 * Shows the station passed under "address".
 */
public class AddressDetailActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new AddressDetailFragment();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The up button turned on here is handled by BaseActivity.onOptionsItemSelected, which
		// calls finish.
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.inspection_station_title));
	}
}
