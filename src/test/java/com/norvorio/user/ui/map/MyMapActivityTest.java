/*
 * Checks the station map. Stations with coordinates are marked, stations with only an address are
 * geocoded, marked and queued for sync, and when nothing can be placed the activity closes with a
 * toast. A fake geocoding service is registered through the service manager before the activity is
 * built. MapMark's static address list is reset and then filled as the input. The public geocoder
 * helper is reused by other screens' tests.
 */
package com.norvorio.user.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.ILocationManager;
import android.location.provider.ForwardGeocodeRequest;
import android.location.provider.IGeocodeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.norvorio.user.R;
import com.norvorio.user.service.AddressService;
import com.norvorio.user.ui.service.AddressSyncService;

import come.on.domain.Address;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyMapActivityTest {

	/**
	 * The phone's geocoding service (Robolectric has none): it finds the one address it is given
	 * and nothing else.
	 */
	public static void geocoder(final String known, final double latitude, final double longitude) {
		// The dynamic proxy implements the whole ILocationManager interface; every call returns
		// null, and only forwardGeocode has any effect.
		Object service = Proxy.newProxyInstance(ILocationManager.class.getClassLoader(),
				new Class<?>[] { ILocationManager.class }, (proxy, method, args) -> {
					if (method.getName().equals("forwardGeocode")) {
						List<android.location.Address> found = new ArrayList<android.location.Address>();
						// The match is exact string equality with the request's location name, so
						// any other address gets an empty result list passed to the callback.
						if (((ForwardGeocodeRequest) args[0]).getLocationName().equals(known)) {
							android.location.Address address = new android.location.Address(Locale.getDefault());
							address.setLatitude(latitude);
							address.setLongitude(longitude);
							found.add(address);
						}
						((IGeocodeCallback) args[1]).onResults(found);
					}
					return null;
				});
		ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class, (ILocationManager) service);
	}

	/**
	 * Null coordinates mark a station whose position must come from its address.
	 */
	static Address station(String name, String address, Double latitude, Double longitude) {
		Address station = new Address();
		station.setName(name);
		station.setAddress(address);
		station.setLatitude(latitude);
		station.setLongitude(longitude);
		return station;
	}

	@Test
	public void centersOnTheLocatedStationsAndSkipsTheOthers() {
		// Only station D's address is known to the fake, which places it at 31.25, 121.6.
		geocoder("上海市浦东新区金桥路1200号", 31.25, 121.6);
		MapMark.reset();
		MapMark.addresses.add(station("A", "上海市闵行区虹梅南路2001号", 31.0, 121.0));
		MapMark.addresses.add(station("B", null, null, null));
		MapMark.addresses.add(station("C", "无此地址", 0.0, 0.0));
		MapMark.addresses.add(station("D", "上海市浦东新区金桥路1200号", null, null));
		MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class).setup().get();

		MapView mapView = (MapView) map.findViewById(R.id.mapView);
		// The center is the midpoint of the two placed stations, A (31.0, 121.0) and D (31.25,
		// 121.6): (31.0 + 31.25) / 2 = 31.125, which is 31125000 in E6, and (121.0 + 121.6) / 2 =
		// 121.3, which is 121300000.
		assertEquals(31125000, mapView.getMapCenter().getLatitudeE6());
		assertEquals(121300000, mapView.getMapCenter().getLongitudeE6());
		assertEquals(15, mapView.getZoomLevel());
		// B has neither an address nor coordinates, and C has zero coordinates and an address the
		// fake doesn't know, so only A and D become overlay items.
		assertEquals(2, ((ItemizedOverlay<?>) mapView.getOverlays().get(0)).size());
		// only the geocoded station goes back to the server
		assertEquals(1, AddressService.sync_addresses.size());
		assertEquals("D", AddressService.sync_addresses.get(0).getName());
		// The sync itself is sent by starting AddressSyncService.
		assertEquals(AddressSyncService.class.getName(), shadowOf(map).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void endsWhenNoStationCanBeLocated() {
		// Replaces the earlier fake so that C's address is not found.
		geocoder("", 0, 0);
		MapMark.reset();
		MapMark.addresses.add(station("C", "无此地址", null, null));
		MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class).setup().get();

		// With no station placeable, the activity finishes, toasts cannot_load_point and starts no
		// sync service.
		assertTrue(map.isFinishing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cannot_load_point), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(map).getNextStartedService());
	}
}
