/*
 * Backs a list or spinner with one list_item_simple row per string, writing each string into the
 * row's title view. Rows come from the recycled convertView when one is given, so only new rows
 * are inflated.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;

import java.util.List;

/**
 * One row per string, for lists and spinners. A null list reads as empty.
 */
public class SimpleListAdapter extends BaseAdapter {
	private List<String> items;
	private final LayoutInflater layoutInflater;

	public SimpleListAdapter(Context context, List<String> items) {
		this.items = items;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public String getItem(int position) {
		// Positions are expected to lie below getCount().
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow rows and are not stable when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with the parent for layout params but not attached; the list view attaches
			// the row itself.
			convertView = layoutInflater.inflate(R.layout.list_item_simple, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setText(getItem(position));
		// Rewritten on every bind, so a recycled row's tag always matches the position it now
		// shows.
		convertView.setTag(position);
		return convertView;
	}
}
