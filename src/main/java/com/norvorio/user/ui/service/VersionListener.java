/*
 * Callback for a newly found app version, plus a fixed APK file name.
 */
package com.norvorio.user.ui.service;

import come.on.domain.AndroidVersion;

public interface VersionListener {
	public static final String apk_name = "NorvorioUser.apk";
	public void onCheckedNewVersion(AndroidVersion androidVersion);
}
