/*
 * Lists order items in the shared list_item_title layout, with the truncated product name and
 * price on the top line and a status text and a fixed marker below. The status description comes
 * from one of three helpers, picked by the prefix of the item's business number: VP, IP or IH. Any
 * other prefix leaves the status empty.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.help.InspectionProcessStatusHelp;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.help.ViolationProcessStatusHelp;

import come.on.domain.OrderItem;

import java.util.List;

public class OrderItemListAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<OrderItem> orderItems = null;
	View lastView = null;
	
	public OrderItemListAdapter(Context context, List<OrderItem> orderItems){
		this.orderItems = orderItems;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return orderItems!=null?orderItems.size():0;
	}

	@Override
	public OrderItem getItem(int position) {
		return orderItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever the list is reordered or shrinks.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);
		}
		OrderItem item = getItem(position);
		if ( item != null ) {
			String name = item.getProductName();
			// Example: a 20-character name becomes its first 15 characters plus "..".
			if (name.length() > 15) {
				name = name.substring(0, 15)+"..";
			}
			TextView title = (TextView)convertView.findViewById(R.id.title);
			title.setText(name);
			TextView value = (TextView)convertView.findViewById(R.id.value);
			value.setText("￥"+item.getPrice());
			TextView subTitle = (TextView)convertView.findViewById(R.id.subTitle);
			// Starts empty so that an unmatched prefix clears the status a recycled row may still
			// be showing.
			String status = "";
			// The VP and IP helpers take the status enum's name as a String, while the IH helper
			// takes the enum itself.
			if (item.getBusinessNumber().startsWith("VP")) {
				status = ViolationProcessStatusHelp.getStatusDescription(item.getStatus().name());
			} else if (item.getBusinessNumber().startsWith("IP")) {
				status = InspectionProcessStatusHelp.getStatusDescription(item.getStatus().name());
			} else if (item.getBusinessNumber().startsWith("IH")) {
				status = OrderStatusHelp.getStatusDescription(item.getStatus());
			}
			subTitle.setText(status);
			TextView subValue = (TextView)convertView.findViewById(R.id.subValue);
			subValue.setText("»");
		}
		// The row is tagged with its position for click handling.
		convertView.setTag(position);
		return convertView;
	}
}
