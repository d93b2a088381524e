/*
 * Displays ProcessStream entries in list_item_title rows, each showing the entry's name and its
 * time formatted by TimeHelp without seconds. The layout's second line is hidden on every row.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.util.TimeHelp;

import java.util.List;

public class ProcessStreamListAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<ProcessStream> streames = null;
	
	public ProcessStreamListAdapter(Context context, List<ProcessStream> streames){
		this.streames = streames;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return streames!=null?streames.size():0;
	}

	@Override
	public ProcessStream getItem(int position) {
		return streames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);
		}
		ProcessStream stream = getItem(position);
		if ( stream != null ) {
			TextView title = (TextView)convertView.findViewById(R.id.title);
			title.setText(stream.name);
			TextView value = (TextView)convertView.findViewById(R.id.value);
			value.setText(TimeHelp.getDateTimeNoSecondsString(stream.time));
			TextView subTitle = (TextView)convertView.findViewById(R.id.subTitle);
			// Both second-line views are hidden on each bind, and nothing here makes them visible
			// again, so recycled rows look the same.
			subTitle.setVisibility(View.GONE);
			TextView subValue = (TextView)convertView.findViewById(R.id.subValue);
			subValue.setVisibility(View.GONE);
		}
		// No position tag is set here, unlike the order adapters.
		return convertView;
	}
}
