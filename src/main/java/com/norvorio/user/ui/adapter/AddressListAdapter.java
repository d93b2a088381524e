package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;

import come.on.domain.Address;

import java.util.List;

/**
 * Lists addresses grouped by area name, using list_item_title rows with the subValue view hidden.
 * A row starts a section, and shows its area name in the separator, when it is the first row or
 * its area name differs from the row above. For areas A, A, B the rows are header, item, header. A
 * ViewHolder kept in each row's tag saves the view lookups when a row is reused.
 */
public class AddressListAdapter extends BaseAdapter {
	private List<Address> addresss;
	private final LayoutInflater layoutInflater;

	private static final int TYPE_SECTION_HEADER = 0;
	private static final int TYPE_LIST_ITEM = 1;

	public AddressListAdapter(Context context, List<Address> addresss) {
		this.addresss = addresss;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return addresss != null ? addresss.size() : 0;
	}

	@Override
	public Address getItem(int position) {
		return addresss.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * The two view types make the list reuse header rows only for headers and plain rows only for
	 * plain rows, so the separator set up at inflation fits the position.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position != 0 && getItem(position).getAreaName().equals(getItem(position - 1).getAreaName())) {
			return TYPE_LIST_ITEM;
		} else {
			return TYPE_SECTION_HEADER;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Address address = getItem(position);
		ViewHolder holder; 
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);
			holder = new ViewHolder();			
			if (position == 0 || !getItem(position).getAreaName().equals(getItem(position - 1).getAreaName())) {
				holder.separator = (TextView)convertView.findViewById(R.id.separator);
				holder.separator.setVisibility(View.VISIBLE);
			}
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.subTitle =(TextView)convertView.findViewById(R.id.subTitle);
			((TextView)convertView.findViewById(R.id.subValue)).setVisibility(View.GONE);	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Only rows inflated as headers hold a separator reference; plain rows leave it null.
		if (holder.separator != null) {
			holder.separator.setText(address.getAreaName());
		}
	
		holder.title.setText(address.getName());
		holder.subTitle.setText(address.getAddress());
		
		return convertView;
	}
	
	private class ViewHolder {
		public TextView separator;
		public TextView title;
		public TextView subTitle;
	}
}
