/*
 * Hosts InspectionDocumentFragment as a single pane. The fragment reads "type" and
 * "carDocumentType" from arguments copied from the intent; onPostCreate adds the up button and
 * title.
 */
package com.norvorio.user.ui.phone.inspection;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvorio.user.R;
import com.norvorio.user.ui.BaseSinglePaneActivity;
import com.norvorio.user.ui.fragment.inspection.InspectionDocumentFragment;

/**
 * Shows what one document of a remote inspection must be, from "type" and "carDocumentType".
 */
public class InspectionDocumentActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		// Made fresh on each onCreate; the base class swaps it in for any restored fragment.
		return new InspectionDocumentFragment();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getActivityHelper().setupSubActivity();
		getActivityHelper().setActionBarTitle(getResources().getString(R.string.inspection_need_document));
	}
}
