/*
 * Shares one Android Context among all services through a static field that each constructor
 * overwrites. Stores the device access token in private preferences; reading it returns an empty
 * string when none is saved.
 */
package com.norvorio.user.service.impl;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseServiceImpl {

	protected static Context context;

	public BaseServiceImpl(Context con) {
		BaseServiceImpl.context = con;
	}

	public String getDeviceAccessToken() {
		SharedPreferences settings = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		String accessToken = settings.getString("DeviceAccessToken", "");
		return accessToken;
	}

	public void setDeviceAccessToken(String accessToken) {
		SharedPreferences settings = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("DeviceAccessToken", accessToken);
		editor.commit();
	}

}
