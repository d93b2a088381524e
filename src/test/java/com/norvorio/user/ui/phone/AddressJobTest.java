/*
 * Covers the inspection-station screen. It lists stations for the current area, opens a station's
 * detail, shows the stations on a map (geocoding and syncing one that lacks coordinates) and picks
 * another area. The second test makes the server fail a search and then lets the same search
 * succeed. AddressFragment keeps the chosen area in a static field, so each test clears it first.
 * Each next screen or service is built from the intent that the previous step started.
 */
package com.norvorio.user.ui.phone;

import static com.norvorio.user.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.norvorio.user.AppTestSupport;
import com.norvorio.user.R;
import com.norvorio.user.service.ServiceFactory;
import com.norvorio.user.ui.fragment.AddressFragment;
import com.norvorio.user.ui.map.MyMapActivityTest;
import com.norvorio.user.ui.service.AddressSyncService;

import come.on.domain.Address;
import come.on.stub.ServerStub;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

	@Test
	public void stationsByAreaWithDetailMapAndAreaPicker() throws Exception {
		AppTestSupport.start();
		// a fresh start of the app: no area chosen yet in this process
		ReflectionHelpers.setStaticField(AddressFragment.class, "_areaName", null);
		AddressActivity activity = Robolectric.setupActivity(AddressActivity.class);
		AppTestSupport.idle();
		ListView list = (ListView) activity.findViewById(R.id.list);
		// The stub returns two stations for the default area.
		assertEquals(2, list.getAdapter().getCount());

		// Tapping row 0 starts the detail screen with the station serialized under the "address"
		// extra.
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		Address station = (Address) detail.getSerializableExtra("address");
		Activity detailActivity = Robolectric.buildActivity(AddressDetailActivity.class, detail).setup().get();
		assertEquals(station.getName(), text(detailActivity, R.id.inspectionStationName));
		assertEquals(station.getPhoneNumber(), text(detailActivity, R.id.phoneNumber));

		// The fake geocoder places one station address, so a station without coordinates can still
		// be marked and then synced.
		MyMapActivityTest.geocoder("上海市浦东新区金桥路1200号", 31.25, 121.6);
		shadowOf(activity).clickMenuItem(R.id.menu_place);
		// Robolectric's ActivityThread has no system context for the SDK-sandbox check of the launch
		// that MapFragment's LocalActivityManager makes; with that flag off the map activity starts.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((flag, value) -> false));
		Activity mapActivity = Robolectric.buildActivity(AddressMapActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// the hosted activity's window is a root of its own: look inside it
		ViewGroup hosted = (ViewGroup) mapActivity.findViewById(R.id.map_fragment);
		// The map view sits in the first child of the fragment container, inside the hosted
		// activity's window.
		MapView mapView = (MapView) hosted.getChildAt(0).findViewById(R.id.mapView);
		assertEquals(12, mapView.getZoomLevel());
		assertEquals(2, ((ItemizedOverlay<?>) mapView.getOverlays().get(0)).size());
		// The map activity queued AddressSyncService on the application. Running it stores the
		// geocoded position, so a fresh lookup for the area and tag must return a station at
		// 31.25, 121.6.
		Robolectric.buildService(AddressSyncService.class, shadowOf(activity.getApplication()).getNextStartedService())
				.create().startCommand(0, 1);
		boolean synced = false;
		for (Address a : ServiceFactory.getAddressService(activity).findAddressesByAreaNameAndTagsAndCategoryEquals("上海", "机动车检测站")) {
			// The flag is ORed over every result, so the order the stations come back in doesn't
			// matter.
			synced |= Double.valueOf(31.25).equals(a.getLatitude()) && Double.valueOf(121.6).equals(a.getLongitude());
		}
		assertTrue(synced);

		shadowOf(activity).clickMenuItem(R.id.menu_location_found);
		// The area picker is started for a result, and its request intent is reused to build it.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		AreaActivity area = Robolectric.buildActivity(AreaActivity.class, request.intent).setup().get();
		ListView provinces = (ListView) area.findViewById(R.id.listView1);
		// Province 2 with its first city is returned as "广东-广州".
		provinces.performItemClick(provinces.getAdapter().getView(2, null, provinces), 2, 2);
		shadowOf(area).clickMenuItem(R.id.menu_accept);
		assertTrue(area.isFinishing());
		assertEquals("广东-广州", shadowOf(area).getResultIntent().getStringExtra("areaName"));
		// The picker's result is fed back by hand, because the two activities were built
		// separately.
		shadowOf(activity).receiveResult(request.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
		AppTestSupport.idle();
		// The stub has no stations for the new area, so the list empties and a no_data toast is
		// shown.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedSearchSaysSoShowsNoOldStationsAndIsTriedAgain() throws Exception {
		ServerStub server = AppTestSupport.start();
		ReflectionHelpers.setStaticField(AddressFragment.class, "_areaName", null);
		AddressActivity activity = Robolectric.setupActivity(AddressActivity.class);
		AppTestSupport.idle();
		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// An exception stored under "GET address" makes the next address search fail.
		server.answers.put("GET address", new IllegalStateException("server down"));
		try {
			// Calls onActivityResult directly, as the picker would, choosing area "北京".
			activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("areaName", "北京"));
			AppTestSupport.idle();
			assertEquals(activity.getString(R.string.search_fail), ShadowToast.getTextOfLatestToast());
			// The failed search empties the list rather than keeping the two stations of the old
			// area.
			assertEquals(0, list.getAdapter().getCount());
		} finally {
			// The answers are cleared in finally so the failure reaches neither the retry below
			// nor other users of the stub.
			server.answers.clear();
		}
		// The same request is tried again and now returns one station.
		activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("areaName", "北京"));
		AppTestSupport.idle();
		assertEquals(1, list.getAdapter().getCount());
	}
}
