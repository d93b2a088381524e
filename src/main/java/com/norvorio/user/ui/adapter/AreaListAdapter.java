package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.Area;

import java.util.List;

/**
 * Shows each Area's name in a list_item_simple row. A null or empty list gives no rows.
 */
public class AreaListAdapter extends BaseAdapter {
	private List<Area> areas;
	private final LayoutInflater layoutInflater;

	View lastView = null;

	public AreaListAdapter(Context context, List<Area> areas) {
		this.areas = areas;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return areas != null ? areas.size() : 0;
	}

	@Override
	public Area getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and only its title text is replaced.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_simple,
					parent, false);
		}

		Area area = getItem(position);

		if (area != null) {
			TextView title = (TextView) convertView.findViewById(R.id.title);
			title.setText(area.getName());
		}
		// The row's tag is set to its adapter position on every call, even for a null area, so
		// code holding the view can map it back to an index.
		convertView.setTag(position);

		return convertView;
	}
}
