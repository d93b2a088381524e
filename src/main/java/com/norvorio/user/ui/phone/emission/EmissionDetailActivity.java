/*
 * Hosts EmissionDetailFragment as a single pane. The fragment reads "emission" from arguments
 * copied from this activity's intent; onPostCreate adds the up button and title.
 */
package com.norvorio.user.ui.phone.emission;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.emission.EmissionDetailFragment;

/**
 * Shows the emission label passed under "emission".
 */
public class EmissionDetailActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new EmissionDetailFragment();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sub-activity setup turns on the up button, which BaseActivity answers with finish.
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.emissionDetail_title));
	}
}
