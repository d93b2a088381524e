/*
 * Shows one item of an order, read with its parent order from the intent extras, and lets the user
 * cancel or confirm that item through background tasks. onActivityCreated fills the name, price,
 * status and process list, then, for items whose business number starts with "IP", runs
 * FindInspectionProcessTask, whose result replaces the status text with the inspection record's
 * status. A cancel button appears only for created or paid items and a confirm button only for
 * succeeded ones; each asks for confirmation, stores the chosen action in operate and runs
 * OrderOperateTask. A successful operation clears the shared OrderService.orders list and returns
 * to the order list through the listener, so OrderListFragment downloads the orders again when it
 * resumes.
 */
package com.norvorio.user.ui.fragment.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvorio.user.R;
import com.norvorio.user.help.InspectionProcessStatusHelp;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.service.InspectionProcessService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.InspectionProcessServiceImpl;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.ui.adapter.ProcessStreamListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.order.OrderItemDetailListener;
import com.norvorio.user.util.Utility;

import come.on.domain.InspectionProcess;
import come.on.domain.InspectionProcessStatus;
import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.util.List;

public class OrderItemDetailFragment extends AbstractAsyncFragment {
	OrderService orderService;
	InspectionProcessService inspectionProcessService;

	TextView productName_textView;
	TextView productPrice_textView;
	TextView status_textView;
	ListView listView;
	Button cancel_btn;
	Button confirm_btn;

	/**
	 * Receives the return to the order list; when null at onActivityCreated the activity is
	 * finished and setup stops.
	 */
	OrderItemDetailListener orderItemDetailListener;
	/**
	 * Holds "cancel" or "confirm", set by a dialog's yes button just before OrderOperateTask
	 * starts; the task reads it in doInBackground and again in onPostExecute.
	 */
	String operate;
	Order order;
	OrderItem item;
	/**
	 * Written by FindInspectionProcessTask on its background thread and read in onPostExecute once
	 * the task has ended.
	 */
	InspectionProcess inspectionProcess;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (orderItemDetailListener == null) {
			getActivity().finish();
			// Returning here skips reading extras and filling views that no listener could act on.
			return;
		}
		orderService = new OrderServiceImpl(getActivity());
		inspectionProcessService = new InspectionProcessServiceImpl(getActivity());
		// The extras must carry the parent order under "order" and the item under "orderItem".
		Bundle bd = getActivity().getIntent().getExtras();
		order = (Order) bd.getSerializable("order");
		item = (OrderItem) bd.getSerializable("orderItem");

		showOrderItemInfo();

		// 刷新检测录
		if (item.getBusinessNumber().startsWith("IP")) {
			// Only items with the "IP" business number prefix have an inspection record to fetch;
			// for all others the order status text stays as shown.
			new FindInspectionProcessTask().execute();
		}
	}

	private void showOrderItemInfo() {
		productName_textView.setText(item.getProductName());
		// intValue drops the fraction, so 80.50 shows as "￥80".
		productPrice_textView.setText("￥" + item.getPrice().intValue());
		status_textView.setText(OrderStatusHelp.getStatusDescription(item.getStatus()));

		// 流程信息
		List<ProcessStream> streams = OrderStatusHelp.getOrderItemProcessStream(item);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(), streams));
		// 按子项计算listview高度
		Utility.setListViewHeightBasedOnChildren(listView);

		// Both buttons start hidden so that at most one is revealed, because created or paid and
		// succeeded cannot hold at once.
		cancel_btn.setVisibility(View.GONE);
		confirm_btn.setVisibility(View.GONE);
		if (item.getStatus() == OrderStatus.created || item.getStatus() == OrderStatus.paid) {
			cancel_btn.setVisibility(View.VISIBLE);
			cancel_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					// setCancelable(false) means the dialog closes only through its yes or no
					// button.
					builder.setMessage(getResources().getString(R.string.confirm_cancel_order)).setCancelable(false)
							.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// operate must be set before execute, since the task chooses
									// the service call from it.
									operate = "cancel";
									new OrderOperateTask().execute();

								}
							})
							.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
								// Doing nothing is enough; the dialog closes itself after a button
								// press.
								public void onClick(DialogInterface dialog, int id) {
									// dismiss the dialog
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}

		// Confirmation is offered only once the item has succeeded.
		if (item.getStatus() == OrderStatus.succeed) {
			confirm_btn.setVisibility(View.VISIBLE);
			confirm_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(getResources().getString(R.string.confirm_confirm_order)).setCancelable(false)
							.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									operate = "confirm";
									new OrderOperateTask().execute();

								}
							})
							.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// dismiss the dialog
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		if (container == null) {
			return null;
		}

		view = inflater.inflate(R.layout.fragment_order_item_detail, container, false);

		productName_textView = (TextView) view.findViewById(R.id.productName);
		productPrice_textView = (TextView) view.findViewById(R.id.productPrice);
		status_textView = (TextView) view.findViewById(R.id.status);
		listView = (ListView) view.findViewById(R.id.list);
		cancel_btn = (Button) view.findViewById(R.id.cancel);
		confirm_btn = (Button) view.findViewById(R.id.confirm);
		return view;
	}

	public void setOrderItemDetailListener(OrderItemDetailListener orderItemDetailListener) {
		this.orderItemDetailListener = orderItemDetailListener;
	}

	/**
	 * Builds the status text from the inspection record; for an accepted record the string
	 * resource inspection_file_expression is appended after a full stop.
	 */
	public void showInspectionDetail(InspectionProcess inspectionProcess) {
		/**
		 * 显示当前的检测录状态：陈述。
		 */
		String status = InspectionProcessStatusHelp.getStatusDescription(inspectionProcess.getStatus());
		if (inspectionProcess.getStatus() == InspectionProcessStatus.accepted) {
			status += "。" + getResources().getString(R.string.inspection_file_expression);
		}
		status_textView.setText(status);
	}

	/**
	 * 查询检测录
	 */
	private class FindInspectionProcessTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... arg0) {
			try {
				// The record is stored in the field, not returned; the String result is an error
				// message, or null on success.
				inspectionProcess = inspectionProcessService.getInspectionProcess(item.getBusinessNumber());
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				// On failure the search_fail message is returned and onPostExecute toasts it
				// instead of updating the status.
				return getResources().getString(R.string.search_fail);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String data) {
			// Closes the dialog opened in onPreExecute, whichever way the task ended.
			dismissProgressDialog();
			if (data != null) {
				Toast.makeText(OrderItemDetailFragment.this.getActivity(), data, Toast.LENGTH_SHORT).show();
			} else {
				showInspectionDetail(inspectionProcess);
			}
		}

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}

	}

	/**
	 * 取消 or 确认 订单
	 */
	private class OrderOperateTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... arg0) {
			try {
				Order o = null;
				// If operate matches neither value, o stays null and the task reports
				// operate_fail.
				if (operate.equals("cancel")) {
					o = orderService.cancelOrderItem(order.getOrderNumber(), item.getBusinessNumber());
				} else if (operate.equals("confirm")) {
					o = orderService.confirmOrderItem(order.getOrderNumber(), item.getBusinessNumber());
				}
				// A null result from the service counts as a failure, just like an exception.
				if (o == null) {
					return getResources().getString(R.string.operate_fail);
				}
			} catch (Exception e) {
				Log.e("station fragment", "get error", e);
				return getResources().getString(R.string.operate_fail);
			}

			return null;

		}

		@Override
		protected void onPostExecute(String data) {
			dismissProgressDialog();
			if (data != null) {
				Toast.makeText(OrderItemDetailFragment.this.getActivity(), data, Toast.LENGTH_SHORT).show();
			} else {
				String message = null;

				// Any successful operation other than "cancel" was a confirmation.
				if (operate.equals("cancel")) {
					message = getResources().getString(R.string.cancel_order_item_success);
				} else {
					message = getResources().getString(R.string.confirm_order_item_success);
				}

				Toast.makeText(OrderItemDetailFragment.this.getActivity(), message, Toast.LENGTH_SHORT).show();

				// 清除order；返回显示列表。
				OrderService.orders.clear();
				// The list was cleared first, so OrderListFragment.onResume finds it empty and
				// downloads fresh orders.
				orderItemDetailListener.goOrderList();
			}

		}

		@Override
		protected void onPreExecute() {
			// Both tasks show the same loading message while the request runs.
			showLoadingProgressDialog(getResources().getString(R.string.remote_search_loading));
		}

	}
}
