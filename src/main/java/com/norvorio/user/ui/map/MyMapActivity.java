/*
 * Shows the addresses in MapMark as red markers on a map. onCreate calls checkAddress, which
 * geocodes entries that lack coordinates, drops those it cannot locate and stores the mean
 * position in the centre fields. onCreate then centres the map there at MapMark.zoom. Entries
 * filled in by geocoding are copied into AddressService.sync_addresses before AddressSyncService
 * is started.
 */
package com.norvorio.user.ui.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.service.AddressService;
import com.norvorio.user.service.ServiceFactory;
import com.norvorio.user.ui.service.AddressSyncService;
import com.norvorio.user.util.AddItemizedOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import come.on.domain.Address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyMapActivity extends MapActivity {

	double center_latitude = 0.0;
	double center_longtitude = 0.0;
	MapView mapView;
	List<Overlay> mapOverlays;
	AddItemizedOverlay itemizedOverlay;
	AddressService addressService;
	List<Address> addresses, sync_addresses;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		addressService = ServiceFactory.getAddressService(this);

		setContentView(R.layout.activity_map);

		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);

		// The list object from MapMark. checkAddress later rebinds this field to a new filtered
		// list, so MapMark's list keeps its members, but its Address objects may gain coordinates.
		addresses = MapMark.addresses;
		// With no addresses, the activity stays open on a map with no position set, and no toast
		// is shown.
		if (addresses.size() == 0) {
			return;
		}
		checkAddress(addresses); 

		GeoPoint point = null;
		// A centre of exactly 0.0 on either axis means checkAddress kept no address, so the
		// activity closes with a toast.
		if (center_longtitude != 0.0 && center_latitude != 0.0) {
			// GeoPoint takes microdegrees: 37.5 times 1E6 becomes 37500000, and the cast truncates
			// anything beyond six decimals.
			point = new GeoPoint((int) (center_latitude * 1E6),
					(int) (center_longtitude * 1E6));
		} else {
			// finish() does not stop onCreate, so the return below is what skips the rest of the
			// setup.
			finish();
			Toast.makeText(this, R.string.cannot_load_point, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		MapController mc = mapView.getController();
		mapView.invalidate();
		mc.animateTo(point);
		mc.setZoom(MapMark.zoom);

		mapOverlays = mapView.getOverlays();
		Drawable drawable = this.getResources().getDrawable(R.drawable.mark_red);
		itemizedOverlay = new AddItemizedOverlay(drawable, this);
		mapOverlays.add(itemizedOverlay);
		for (Address address : addresses) {
			GeoPoint g = new GeoPoint((int) (address.getLatitude() * 1E6),
					(int) (address.getLongitude() * 1E6));
			OverlayItem overlayitem = new OverlayItem(g, address.getName(),
					address.getAddress());
			itemizedOverlay.addOverlay(overlayitem);
		}

		// The static list is cleared and refilled before the service starts, so at that moment it
		// holds only the entries geocoded in this run.
		if (sync_addresses != null && sync_addresses.size() > 0) {
			AddressService.sync_addresses.clear();
			AddressService.sync_addresses.addAll(sync_addresses);
			startService(new Intent(this, AddressSyncService.class));
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	// Geocodes addresses without coordinates, keeps the locatable ones and computes their center.
	private void checkAddress(List<Address> list) {
		// This rebinds the field only; the parameter still points to the old list, so the loop
		// below is unaffected.
		addresses = new ArrayList<Address>();
		double total_longtitude = 0.0;
		double total_latitude = 0.0;
		int count = 0;
		for (Address address : list) {
			// A null or exactly 0.0 coordinate counts as missing, so an address at latitude 0.0 is
			// also sent to the geocoder.
			if (address.getLatitude() == null || address.getLatitude() == 0.0
					|| address.getLongitude() == null
					|| address.getLongitude() == 0.0) {
				// Entries without address text are neither shown nor counted in the centre.
				if (address.getAddress() == null) {
					continue;
				}
				Geocoder geocoder = new Geocoder(this, Locale.getDefault());
				List<android.location.Address> tmp_list = null;
				// Asks for at most one match. An IOException leaves tmp_list null, so the entry is
				// skipped just like one with no match.
				try {
					tmp_list = geocoder.getFromLocationName(
							address.getAddress(), 1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (tmp_list == null || tmp_list.size() == 0){
					continue;
				}
				// Writes onto the Address object itself, so the same entry in MapMark.addresses
				// also gains these coordinates.
				address.setLatitude(tmp_list.get(0).getLatitude());
				address.setLongitude(tmp_list.get(0).getLongitude());
				if (sync_addresses == null) {
					sync_addresses = new ArrayList<Address>();
				}
				sync_addresses.add(address);
			}
			addresses.add(address);
			total_longtitude += address.getLongitude();
			total_latitude += address.getLatitude();
			count++;
		}
		// The centre is the mean: points (lat 10, long 20) and (30, 40) give (20, 30). With count
		// 0, the fields stay at their initial 0.0, which onCreate reads as failure.
		if (count != 0) {
			center_longtitude = total_longtitude / count;
			center_latitude = total_latitude / count;
		}
	}
}
