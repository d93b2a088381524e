/*
 * Gives every activity one ActivityHelper bound to itself, and maps the up button to finish. Two
 * static helpers copy intent extras into fragment arguments and back, and BaseSinglePaneActivity
 * uses the first to feed its pane.
 */
package com.norvorio.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.norvorio.user.util.ActivityHelper;

/**
 * Base of the app's activities: gives each its ActivityHelper, and moves intent extras to fragment
 * arguments and back.
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Built by the field initializer, so it already exists in onCreate and onPostCreate, where
	 * subclasses call setupSubActivity or setupHomeActivity.
	 */
	final ActivityHelper mActivityHelper = new ActivityHelper(this);

	public ActivityHelper getActivityHelper() {
		return mActivityHelper;
	}

	/**
	 * The up button of a sub activity closes it, unless the activity handles it itself.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static Bundle intentToFragmentArguments(Intent intent) {
		Bundle arguments = new Bundle();
		// A null intent, or one with no extras, gives an empty Bundle and never null, so callers
		// can always pass the result to setArguments.
		if (intent != null && intent.getExtras() != null) {
			arguments.putAll(intent.getExtras());
		}
		return arguments;
	}

	public static Intent fragmentArgumentsToIntent(Bundle arguments) {
		Intent intent = new Intent();
		// Null arguments give an intent that carries no extras.
		if (arguments != null) {
			intent.putExtras(arguments);
		}
		return intent;
	}
}
