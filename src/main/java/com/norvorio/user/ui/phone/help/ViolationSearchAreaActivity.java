/*
 * Hosts ViolationAreaFragment as a single pane, feeding it this activity's intent extras as
 * arguments. onPostCreate adds the up button and the violation search area title.
 */
package com.norvorio.user.ui.phone.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.help.ViolationAreaFragment;

/**
 * The province and city picker of the violation search; returns the city under "violationSearchArea".
 */
public class ViolationSearchAreaActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new ViolationAreaFragment();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Once enabled here, the up button reaches BaseActivity.onOptionsItemSelected, which
		// closes the picker.
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.violation_search_area_title));
	}
}
