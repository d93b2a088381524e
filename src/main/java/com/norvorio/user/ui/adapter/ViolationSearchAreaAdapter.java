/*
 * Lists ViolationSearchArea choices by name, one list_item_violation_area row per area. Row views
 * are recycled, and each row is tagged with its position.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.model.ViolationSearchArea;

import java.util.List;

public class ViolationSearchAreaAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<ViolationSearchArea> areas = null;
	
	public ViolationSearchAreaAdapter(Context context, List<ViolationSearchArea> areas){
		this.areas = areas;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so nothing is shown.
		return areas!=null?areas.size():0;
	}

	@Override
	public ViolationSearchArea getItem(int position) {
		// The position must lie between 0 and getCount()-1; the list's get enforces that range.
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_violation_area, parent, false);
		}
		ViolationSearchArea area = getItem(position);
		if ( area != null ) {
			TextView name = (TextView)convertView.findViewById(R.id.name);
			name.setText(area.getName());
		}
		// Click handlers can read this tag to find the row's area through getItem.
		convertView.setTag(position);
		return convertView;
	}
}
