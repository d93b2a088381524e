/*
 * Shows each Order as a list_item_title row. The contact name and creation time, formatted by
 * TimeHelp without seconds, go on the top line. The whole-number total and a status description go
 * below. Text colour depends on the order's status.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.util.TimeHelp;

import come.on.domain.Order;
import come.on.domain.OrderStatus;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<Order> orders = null;
	View lastView = null;
	
	public OrderListAdapter(Context context, List<Order> orders){
		this.orders = orders;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn.
		return orders!=null?orders.size():0;
	}

	@Override
	public Order getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not order identifiers.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when there is no recycled view; every text below is set again on each
			// bind.
			convertView = layoutInflater.inflate(R.layout.list_item_title, parent, false);
		}
		Order order = getItem(position);
		if ( order != null ) {
			TextView title = (TextView)convertView.findViewById(R.id.title);
			title.setText(order.getContactPeopleName());
			TextView value = (TextView)convertView.findViewById(R.id.value);
			value.setText(TimeHelp.getDateTimeNoSecondsString(order.getCreatedTime()));
			TextView subTitle = (TextView)convertView.findViewById(R.id.subTitle);
			// intValue keeps only the integer part, so a total of 99.9 is shown as 99.
			subTitle.setText("￥"+order.getTotalAmount().intValue());
			TextView subValue = (TextView)convertView.findViewById(R.id.subValue);
			// Only orders still in the created state get red status text; others take the
			// subtitle's plain color, so a reused row loses the red.
			if( order.getStatus() == OrderStatus.created) {
				subValue.setTextColor(Color.RED);
			} else {
				subValue.setTextColor(subTitle.getTextColors());
			}
			// The status description is set for every order, whatever its colour.
			subValue.setText(OrderStatusHelp.getStatusDescription(order.getStatus()));
		}
		// The row is tagged with its position for click handling.
		convertView.setTag(position);
		return convertView;
	}
}
