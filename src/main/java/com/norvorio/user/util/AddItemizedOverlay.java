/*
 * Holds map markers in a list and serves them to the ItemizedOverlay base class through size and
 * createItem. Each addition calls populate, so the overlay picks up the new item.
 */
package com.norvorio.user.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's markers, all drawn with one marker image.
 */
public class AddItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	private final List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	Context context;

	public AddItemizedOverlay(Drawable defaultMarker, Context context) {
		super(defaultMarker);
		this.context = context;
	}

	public void addOverlay(OverlayItem overlayItem) {
		overlayItems.add(overlayItem);
		// populate makes the base class reread size() and createItem, so it must follow every
		// change to the list.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		// i ranges over 0 to size()-1 in the list's insertion order.
		return overlayItems.get(i);
	}

	@Override
	public int size() {
		return overlayItems.size();
	}
}
