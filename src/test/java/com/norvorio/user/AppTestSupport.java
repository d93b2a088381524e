/*
 * Helpers shared by the UI tests: start readies ServerStub and the phone, home and open build
 * activities through Robolectric, next follows the intent a screen started, and pick carries a
 * picker's result back to the form. Every builder calls idle afterwards because posted work waits
 * on the main looper until drained; call start before building any screen.
 */
package com.norvorio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.norvorio.user.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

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
		// With Runnable::run as executor, the background part runs on the calling thread during
		// execute.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return server;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The home screen started at the tab, its downloads done. */
	public static ActivityController<HomeActivity> home(int tab) {
		// Static, so it is set before setup() and also stays set for whatever runs later in the
		// same process.
		HomeActivity.current_tab = tab;
		ActivityController<HomeActivity> homes = Robolectric.buildActivity(HomeActivity.class).setup();
		idle();
		return homes;
	}

	/** Opens the screen that from has just started, checking it is of that type. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		idle();
		// getNextStartedActivity returns null when nothing was started, and open then fails with a
		// NullPointerException.
		return open(type, shadowOf(from).getNextStartedActivity());
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Taps a row of a picker's list and hands what the picker returns back to the form. */
	public static void pick(Activity form, Activity picker, int list, int row) {
		ListView rows = (ListView) picker.findViewById(list);
		// getChildAt indexes visible children only, so row must be on screen; row also serves as
		// the item id.
		rows.performItemClick(rows.getChildAt(row), row, row);
		assertTrue(picker.isFinishing());
		// receiveResult looks up the request code the form used for the picker's intent and calls
		// the form's onActivityResult with the picker's result.
		shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	/**
	 * Opens the form, its fragment's area cache emptied, while the server answers no areas: the
	 * form tells so with the message and closes.
	 */
	public static void assertNoAreaClosesTheForm(Class<? extends Activity> type, Class<?> fragment, int message)
			throws Exception {
		ServerStub server = start();
		// Clears the fragment's static area cache so the form asks the server again rather than
		// reusing areas an earlier test loaded.
		ReflectionHelpers.setStaticField(fragment, "areas", null);
		server.answers.put("GET carServiceArea", new ArrayList<Object>());
		try {
			Activity form = Robolectric.buildActivity(type).setup().get();
			idle();
			assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
			assertTrue(form.isFinishing());
		} finally {
			// Cleared even when an assertion fails so the empty answer does not leak into later
			// requests.
			server.answers.clear();
		}
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
