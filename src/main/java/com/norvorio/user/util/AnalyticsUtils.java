/*
 * Provides one shared instance whose tracking calls write an info line to the log under the tag
 * AnalyticsUtils.
 */
package com.norvorio.user.util;

import android.content.Context;
import android.util.Log;

/**
 * Records analytics events and page views; with no analytics service here, each goes to the log.
 */
public class AnalyticsUtils {
	private static final String TAG = "AnalyticsUtils";
	private static AnalyticsUtils sInstance;

	public static AnalyticsUtils getInstance(Context context) {
		// Made on first use; the Context argument is not kept.
		if (sInstance == null) {
			sInstance = new AnalyticsUtils();
		}
		return sInstance;
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "event " + category + " / " + action + " / " + label + " / " + value);
	}

	public void trackPageView(String path) {
		Log.i(TAG, "page view " + path);
	}
}
