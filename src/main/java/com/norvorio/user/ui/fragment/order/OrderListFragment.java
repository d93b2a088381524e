/*
 * Lists the user's orders from the shared OrderService.orders list, downloading them in the
 * background whenever that list is empty. onResume chooses between showing the stored list and
 * starting OrderDownlaodTask, while refreshList always downloads. A successful download replaces
 * the list's contents, asks the OrderListListener to update the order count icon and binds the
 * list view; tapping a row passes that order to the same listener.
 */
package com.norvorio.user.ui.fragment.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.ui.adapter.OrderListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.order.OrderListListener;

import come.on.domain.Order;

import java.util.List;

public class OrderListFragment extends AbstractAsyncFragment implements AdapterView.OnItemClickListener {
	OrderService orderService;
	OrderListListener orderListListener;
	/**
	 * Set in onResume to the shared OrderService.orders object, so the task's clear and addAll on
	 * that list are seen here.
	 */
	List<Order> orders;
	ListView listView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		orderService = new OrderServiceImpl(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		if (container == null) {
			return null;
		}
		view = inflater.inflate(R.layout.fragment_order_list, container, false);
		listView = (ListView) view.findViewById(R.id.list);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the shared list that showOrders gave to the adapter.
		Order order = orders.get(position);

		orderListListener.onOrderItemSelected(order);
	}

	@Override
	public void onResume() {
		super.onResume();
		/** 分两种情况：数据是否已下载? */
		orders = OrderService.orders;
		// A null or empty list, as after an item is cancelled or confirmed, starts a download;
		// otherwise the stored orders are shown without a request.
		if (orders == null || orders.size() == 0) {
			new OrderDownlaodTask().execute();
		} else {
			showOrders();
		}
	}

	public void refreshList() {
		new OrderDownlaodTask().execute();
	}

	public void setOrderListListener(OrderListListener orderListListener) {
		this.orderListListener = orderListListener;
	}

	public void showOrders() {
		listView.setAdapter(new OrderListAdapter(getActivity(), OrderService.orders));
		listView.setOnItemClickListener(this);
	}

	private class OrderDownlaodTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... arg0) {
			try {
				List<Order> orders = orderService.findMyOrders();
				// An empty result returns the no_data message and leaves the shared list
				// untouched, so any earlier entries stay.
				if (orders.size() == 0) {
					return getResources().getString(R.string.no_data);
				}
				// clear followed by addAll keeps the same list object, so the field and any
				// adapter holding it stay valid.
				OrderService.orders.clear();
				OrderService.orders.addAll(orders);

			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				return getResources().getString(R.string.search_fail);
			}

			return null;

		}

		@Override
		protected void onPostExecute(String data) {
			dismissProgressDialog();
			if (data != null) {
				Toast.makeText(OrderListFragment.this.getActivity(), data, Toast.LENGTH_SHORT).show();
			} else {
				// The listener is notified before the list is rebound.
				orderListListener.updateOrdersIconNumber();
				showOrders();
			}

		}

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}

	}

}
