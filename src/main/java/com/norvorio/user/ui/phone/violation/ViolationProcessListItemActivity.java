/*
 * Hosts ViolationProcessListItemFragment as a single pane. The fragment reads "violationProcess"
 * from arguments copied from the intent, and onPostCreate sets the up button and the violation
 * search title.
 */
package com.norvorio.user.ui.phone.violation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.violation.ViolationProcessListItemFragment;

/**
 * Shows the violation passed under "violationProcess".
 */
public class ViolationProcessListItemActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new ViolationProcessListItemFragment();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The up button enabled here is closed by BaseActivity.onOptionsItemSelected.
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.violation_search_title));
	}
}
