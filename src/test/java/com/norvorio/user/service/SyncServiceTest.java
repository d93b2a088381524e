/*
 * Checks that SyncService can be created and started the way the platform does it.
 */
package com.norvorio.user.service;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

	/** The platform creates the service from an intent, then hands it the start. */
	@Test
	public void startsFromAnIntent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncService.class);
		// startCommand passes flags 0 and start id 1; a non-null instance means create and
		// onStartCommand finished without throwing.
		assertNotNull(Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1).get());
	}
}
