/*
 * Stand-in for Google Maps for Android (a renderer and device service not served here): a plain
 * Activity for the screens that host a MapView.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
