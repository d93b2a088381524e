/*
 * Backs the cart list: each OrderItem becomes a list_item_cart row that shows the product name cut
 * to 15 characters and the price after a currency sign. Tapping the row's delete view passes that
 * item to the OrderCartFragment given through setCartFragment. Each row captures the fragment held
 * when it is bound, so setCartFragment should be called before the list first renders.
 */
package com.norvorio.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.ui.fragment.order.OrderCartFragment;

import come.on.domain.OrderItem;

import java.util.List;

public class OrderCartAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<OrderItem> orderItems = null;
	Context context = null;
	
	public OrderCartAdapter(Context context, List<OrderItem> orderItems){
		this.context = context;
		this.orderItems = orderItems;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return orderItems!=null?orderItems.size():0;
	}

	@Override
	public OrderItem getItem(int position) {
		return orderItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so only a missing convertView costs an inflate; the texts and the
			// click listener below are set again on every bind so a reused row shows its new item.
			convertView = layoutInflater.inflate(R.layout.list_item_cart, parent, false);
		}
		// Copied into a final local so the anonymous listener can capture it; a later
		// setCartFragment call reaches rows that are already bound only once they are bound again.
		final OrderCartFragment fragment = cartFragment;
		final OrderItem item = getItem(position);
		if ( item != null ) {
			String name = item.getProductName();
			// Example: a 20-character name shows its first 15 characters plus "..", 17 characters
			// in all.
			if (name.length() > 15) {
				name = name.substring(0, 15)+"..";
			}
			TextView title = (TextView)convertView.findViewById(R.id.title);
			title.setText(name);
			TextView subTitle = (TextView)convertView.findViewById(R.id.subTitle);
			subTitle.setText("￥"+item.getPrice());
			TextView delete = (TextView)convertView.findViewById(R.id.delete);
			// Each bind replaces the previous listener, so a recycled row deletes the item it now
			// shows.
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					fragment.onDeleteOrderItem(item);
				}
			});
		}
		// The tag lets click handlers map this row back to its position.
		convertView.setTag(position);
		return convertView;
	}
	
	private OrderCartFragment cartFragment;
	public void setCartFragment(OrderCartFragment cartFragment) {
		this.cartFragment = cartFragment;
	}
}
