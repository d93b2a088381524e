/*
 * Wraps one activity and adjusts its platform action bar. It sets the title, the background
 * colour, and whether the home icon acts as up. Every call checks for a null action bar, so themes
 * without one are simply skipped.
 */
package com.norvorio.user.util;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

/**
 * Sets up an activity's title and home button on the platform action bar. The up button of a sub
 * activity arrives in onOptionsItemSelected as android.R.id.home.
 */
public class ActivityHelper {
	protected Activity mActivity;

	public ActivityHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * A null title keeps the current one; color 0 keeps the theme's background.
	 */
	public void setupActionBar(CharSequence title, int color) {
		if (title != null) {
			setActionBarTitle(title);
		}
		// Null when the theme has no action bar; the colour is then skipped.
		ActionBar actionBar = mActivity.getActionBar();
		if (actionBar != null && color != 0) {
			actionBar.setBackgroundDrawable(new ColorDrawable(color));
		}
	}

	public void setupHomeActivity() {
		setHomeAsUp(false);
	}

	public void setupSubActivity() {
		setHomeAsUp(true);
	}

	public void setActionBarTitle(CharSequence title) {
		// Sets the activity title, which the action bar displays.
		mActivity.setTitle(title);
	}

	private void setHomeAsUp(boolean up) {
		ActionBar actionBar = mActivity.getActionBar();
		if (actionBar != null) {
			// The first call shows the up caret and the second makes the icon clickable; both
			// follow the same flag.
			actionBar.setDisplayHomeAsUpEnabled(up);
			actionBar.setHomeButtonEnabled(up);
		}
	}
}
