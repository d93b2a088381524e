/*
 * Embeds a whole Activity's window in a fragment. When the view is created, the Activity class
 * that the subclass chooses is started through the local activity manager under one fixed tag, and
 * that window's decor view is returned as the fragment's view. Subclasses supply only the Activity
 * class.
 */
package com.norvorio.user.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

public abstract class ActivityHostFragment extends LocalActivityManagerFragment {
	
	private static final String ACTIVITY_TAG = "hosted";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Intent intent = new Intent(getActivity(), getActivityClass());
		Window w = getLocalActivityManager().startActivity(ACTIVITY_TAG, intent);
		View wd = w != null ? w.getDecorView() : null;
		if (wd != null) {
			// A View can have only one parent, so the decor view is detached from its current
			// parent before the fragment container adds it.
			ViewParent wdParent = wd.getParent();
			if (wdParent != null) {
				ViewGroup parent = (ViewGroup) wdParent;
				parent.removeView(wd);
			}
			wd.setVisibility(View.VISIBLE);
			wd.setFocusableInTouchMode(true);
			if (wd instanceof ViewGroup) {
				((ViewGroup)wd).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			}
		}
		// When startActivity gives no Window, null is returned and the fragment has no view.
		return wd;
	}
	
	protected abstract Class<? extends Activity> getActivityClass();
	
}
