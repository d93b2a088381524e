/*
 * Stand-in for Google Maps for Android: keeps the center and zoom it is given.
 */
package com.google.android.maps;

public class MapController {
	GeoPoint center;
	int zoom;

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public int setZoom(int zoomLevel) {
		// The level is stored as given, while Google Maps clamps it to its supported zoom range.
		zoom = zoomLevel;
		return zoom;
	}
}
