/*
 * Holds static map settings shared across the process: a zoom level that defaults to 15 and an
 * address list, both restored by reset.
 */
package com.norvorio.user.ui.map;

import come.on.domain.Address;

import java.util.ArrayList;
import java.util.List;

public class MapMark {

	public static int zoom = 15;
	public static List<Address> addresses = new ArrayList<Address>();

	public static void reset() {
		zoom = 15;
		addresses.clear();
	}

	public static void setZoom(int zoom) {
		MapMark.zoom = zoom;
	}
}
