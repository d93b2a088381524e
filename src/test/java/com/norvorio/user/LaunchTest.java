/*
 * Starts ServerStub, opens HomeActivity on its home tab, drains the looper, then checks that the
 * dashboard's address button exists and that a device token can be fetched.
 */
package com.norvorio.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.norvorio.user.service.impl.AndroidDeviceServiceImpl;
import com.norvorio.user.ui.HomeActivity;

/** The start command: the stand-in, then the launcher activity against it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void homeShowsTheDashboard() throws Exception {
		AppTestSupport.start();
		HomeActivity.current_tab = HomeActivity.tab_home;
		// setupActivity runs create, start and resume, so the check below sees the laid-out home
		// screen.
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		AppTestSupport.idle();
		assertNotNull(home.findViewById(R.id.home_btn_address));
		// The device's first remote call takes its token from the stand-in.
		assertFalse(new AndroidDeviceServiceImpl(home).getAccessToken().isEmpty());
	}
}
