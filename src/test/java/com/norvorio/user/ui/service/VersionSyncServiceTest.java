/*
 * Runs VersionSyncService three times, with the installed versionCode set to 3, 2 and 1 in turn.
 * It records every AndroidVersion the service hands to the static listener and expects exactly one
 * offer, carrying versionCode 2.
 */
package com.norvorio.user.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.norvorio.user.AppTestSupport;

import come.on.domain.AndroidVersion;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VersionSyncServiceTest {

	/** The stand-in's last version is 2: only an older installed version hears of it. */
	@Test
	public void offersOnlyAVersionNewerThanTheInstalledOne() throws Exception {
		AppTestSupport.start();
		List<AndroidVersion> offered = new ArrayList<AndroidVersion>();
		// The listener is registered through a static setter before any service starts, so this
		// one list collects offers from all three runs.
		VersionSyncService.setVersionListener(offered::add);
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric's shadow package manager returns the live PackageInfo, so changing its
		// versionCode in the loop changes what the app reports as installed.
		PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		for (int versionCode : new int[] { 3, 2, 1 }) {
			installed.versionCode = versionCode;
			// Each pass builds and starts a fresh service. The asserts expect only the pass at 1,
			// which is below the latest 2, to reach the list.
			Robolectric.buildService(VersionSyncService.class).create().startCommand(0, 1);
		}
		assertEquals(1, offered.size());
		assertEquals(Integer.valueOf(2), offered.get(0).getVersionCode());
	}
}
