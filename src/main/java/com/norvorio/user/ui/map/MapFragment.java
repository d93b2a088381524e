/*
 * Embeds MyMapActivity in a fragment by naming it as the hosted activity class.
 */
package com.norvorio.user.ui.map;

import android.app.Activity;

public class MapFragment extends ActivityHostFragment {
	
	@Override
	protected Class<? extends Activity> getActivityClass() {
		return MyMapActivity.class;
	}

}
