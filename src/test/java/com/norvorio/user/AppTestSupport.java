package com.norvorio.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import come.on.stub.ServerStub;

/**
 * Starts the server stand-in, gives Robolectric's phone the device id the stand-in's seed holds
 * (its own is null) and runs AsyncTask work at once; idle() then delivers the results.
 */
public class AppTestSupport {

	public static ServerStub start() throws Exception {
		ServerStub server = ServerStub.start();
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId(server.deviceId());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return server;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
