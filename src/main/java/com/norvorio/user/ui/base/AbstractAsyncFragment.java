/*
 * Lets a fragment put up an indeterminate progress dialog while background work runs and take it
 * down when the work ends.
 */
package com.norvorio.user.ui.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * A fragment that shows a progress dialog while its background tasks run.
 */
public abstract class AbstractAsyncFragment extends Fragment {
	private ProgressDialog progressDialog;

	public void showLoadingProgressDialog(String message) {
		// Needs the fragment to be attached, since the dialog is built on getActivity(). Each call
		// replaces the kept dialog.
		progressDialog = ProgressDialog.show(getActivity(), null, message, true);
	}

	public void dismissProgressDialog() {
		// A no-op if no dialog was ever shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
