/*
 * An IntentService whose worker-thread handler ignores every intent it receives.
 */
package com.norvorio.user.service;

import android.app.IntentService;
import android.content.Intent;

public class SyncService extends IntentService {
	private final static String TAG = "SyncService";
	public static final String EXTRA_STATUS_RECEIVER = "com.norvorio.user.extra.STATUS_RECEIVER";

	public SyncService() {
		// The TAG string becomes the name of the IntentService worker thread.
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
