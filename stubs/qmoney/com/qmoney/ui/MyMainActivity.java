/*
 * Stand-in for the 99bill payment SDK (a billing service not served here). It takes no payment:
 * the result stays unpaid and control goes back at once to the activity class it was given, as the
 * SDK does when its payment screen closes. Only a test may set a paid result.
 */
package com.qmoney.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qmoney.third.InitInfo;

public class MyMainActivity {
	public static final int PRODUCT = 1;

	private static boolean resultState = false;
	private static InitInfo lastInfo;

	public MyMainActivity(Activity activity, Class<?> returnActivity, View button, InitInfo info,
			String merchantId, String url, int port, int type) {
		lastInfo = info;
		activity.startActivity(new Intent(activity, returnActivity));
	}

	public static boolean getResultState() {
		return resultState;
	}

	/**
	 * For tests only: the bill last given.
	 */
	public static InitInfo getLastInfoForTest() {
		return lastInfo;
	}

	/**
	 * For tests only: the result the next return reports.
	 */
	public static void setResultStateForTest(boolean paid) {
		resultState = paid;
	}
}
