/*
 * Shows one order item of an inspection-help service and lets the user cancel or confirm it.
 * onCreateView binds the widgets, then onActivityCreated reads the order and item from the
 * activity's intent extras, fills the screen from the item, and starts FindInspectionProcessTask,
 * whose result replaces the status and stream list through showInspectionDetail. The cancel and
 * confirm buttons are shown by item status; each sets the shared operate field before starting
 * OrderOperateTask. On success that task calls the order service, clears the static order list and
 * hands control to the listener, which must be set before onActivityCreated.
 */
package com.norvorio.user.ui.fragment.inspectionhelp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import com.norvorio.user.help.InspectionHelpProcessStatusHelp;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.service.InspectionHelpProcessService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.InspectionHelpProcessServiceImpl;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.ui.adapter.ProcessStreamListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.inspectionhelp.InspectionHelpProcessDetailListener;
import com.norvorio.user.util.Utility;

import come.on.domain.InspectionHelpProcess;
import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.math.BigDecimal;
import java.util.List;

public class InspectionHelpProcessDetailFragment extends AbstractAsyncFragment {

	OrderService orderService;
	InspectionHelpProcessService inspectionHelpProcessService;

	InspectionHelpProcessDetailListener inspectionHelpProcessDetailListener;

	TextView plateNumber_textView;
	TextView stationName_textView;
	TextView stationAddress_textView;
	TextView helperName_textView;
	TextView helperPhoneNumber_textView;
	TextView workingTime_textView;

	TextView productName_textView;
	TextView productCostPrice_textView;
	TextView procesFee_textView;

	TextView status_textView;
	ListView listView;
	Button cancel_btn;
	Button confirm_btn;

	/**
	 * Written by FindInspectionProcessTask on its background thread and read in its onPostExecute;
	 * it stays null if the lookup fails or returns nothing.
	 */
	InspectionHelpProcess process;
	Order order;
	OrderItem item;
	/**
	 * Holds "cancel" or "confirm", set by a dialog's yes button just before OrderOperateTask
	 * starts. The task reads it both in doInBackground and in onPostExecute, so it must not change
	 * while a task runs.
	 */
	String operate;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A missing listener finishes the hosting activity, but the rest of this method still
		// runs.
		if (inspectionHelpProcessDetailListener == null) {
			getActivity().finish();
		}
		orderService = new OrderServiceImpl(getActivity());
		inspectionHelpProcessService = new InspectionHelpProcessServiceImpl(
				getActivity());

		// 设置页面对象
		Bundle bundle = getActivity().getIntent().getExtras();
		// The extras must carry both keys. item is used at once by showOrderItemInfo and by both
		// tasks, while order is read only by OrderOperateTask for its order number.
		order = (Order) bundle.getSerializable("order");
		item = (OrderItem) bundle.getSerializable("orderItem");

		// The item's own data fills the screen while the remote process loads.
		// showInspectionDetail later overwrites the status text and the list adapter.
		showOrderItemInfo();

		new FindInspectionProcessTask().execute();
	}

	private void showOrderItemInfo() {
		productName_textView.setText(item.getProductName());

		status_textView.setText(OrderStatusHelp.getStatusDescription(item.getStatus()));
		List<ProcessStream> streams = OrderStatusHelp.getOrderItemProcessStream(item);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(), streams));
		Utility.setListViewHeightBasedOnChildren(listView);


		// Both buttons start hidden and at most one is shown: cancel for created or paid items,
		// and confirm for succeed. Any other status shows neither.
		cancel_btn.setVisibility(View.GONE);
		confirm_btn.setVisibility(View.GONE);
		if (item.getStatus() == OrderStatus.created
				|| item.getStatus() == OrderStatus.paid) {
			cancel_btn.setVisibility(View.VISIBLE);
			cancel_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					// With setCancelable(false) the dialog closes only through yes or no. No does
					// nothing, so operate and the item stay unchanged.
					builder.setMessage(
									getResources().getString(
											R.string.confirm_cancel_order))
							.setCancelable(false)
							.setPositiveButton(
									getResources().getString(R.string.yes),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// operate must be set before execute, because the task
											// reads it on its own thread.
											operate = "cancel";
											new OrderOperateTask().execute();
										}
									})
							.setNegativeButton(
									getResources().getString(R.string.no),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}
		if (item.getStatus() == OrderStatus.succeed) {
			confirm_btn.setVisibility(View.VISIBLE);
			confirm_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					builder.setMessage(
									getResources().getString(
											R.string.confirm_confirm_order))
							.setCancelable(false)
							.setPositiveButton(
									getResources().getString(R.string.yes),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											operate = "confirm";
											new OrderOperateTask().execute();
										}
									})
							.setNegativeButton(
									getResources().getString(R.string.no),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// With no container there is no view to inflate, and every widget field stays null.
		if (container == null) {
			return null;
		}

		view = inflater.inflate(R.layout.fragment_inspection_help_detail,
				container, false);
		plateNumber_textView = (TextView) view
				.findViewById(R.id.plateNumber);
		stationName_textView = (TextView) view
				.findViewById(R.id.stationName);
		stationAddress_textView = (TextView) view
				.findViewById(R.id.stationAddress);
		helperName_textView = (TextView) view
				.findViewById(R.id.helperName);
		helperPhoneNumber_textView = (TextView) view
				.findViewById(R.id.helperPhoneNumber);
		workingTime_textView = (TextView) view
				.findViewById(R.id.workingTime);
		productName_textView = (TextView) view
				.findViewById(R.id.productName);
		productCostPrice_textView = (TextView) view
				.findViewById(R.id.productCostPrice);
		procesFee_textView = (TextView) view
				.findViewById(R.id.processFee);
		status_textView = (TextView) view.findViewById(R.id.status);
		listView = (ListView) view.findViewById(R.id.list);
		cancel_btn = (Button) view.findViewById(R.id.cancel);
		confirm_btn = (Button) view.findViewById(R.id.confirm);
		return view;
	}

	/**
	 * Everything shown here comes from the fetched process. Product price and cost price must both
	 * be non-null.
	 */
	public void showInspectionDetail(InspectionHelpProcess inspectionHelpProcess) {
		// The status now comes from the fetched process, replacing the item status set in
		// showOrderItemInfo.
		String status = InspectionHelpProcessStatusHelp
				.getStatusDescription(inspectionHelpProcess.getStatus());
		status_textView.setText(status);
		plateNumber_textView.setText(inspectionHelpProcess.getPlateNumber());
		stationName_textView.setText(inspectionHelpProcess.getStationName());
		stationAddress_textView.setText(inspectionHelpProcess.getStationAddress());
		helperName_textView.setText(inspectionHelpProcess.getHelperName());
		helperPhoneNumber_textView.setText(inspectionHelpProcess.getHelperPhoneNumber());
		workingTime_textView.setText(inspectionHelpProcess.getWorkingTime());
		productName_textView.setText(inspectionHelpProcess.getProductName());
		productCostPrice_textView.setText("￥"
				+ inspectionHelpProcess.getProductCostPrice());
		// The fee is the product price minus its cost price. For example, a price of 150 and a
		// cost of 120 display as "￥30".
		BigDecimal fee = inspectionHelpProcess.getProductPrice().subtract(inspectionHelpProcess.getProductCostPrice());
		procesFee_textView.setText("￥"+fee);
		List<ProcessStream> streams = InspectionHelpProcessStatusHelp
				.getProcessStream(inspectionHelpProcess);
		listView.setAdapter(new ProcessStreamListAdapter(getActivity(), streams));
		Utility.setListViewHeightBasedOnChildren(listView);
	}

	private class FindInspectionProcessTask extends AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}

		protected String doInBackground(Void... voids) {

			String result = null;
			try {
				// The item's business number is the lookup key. A null result string means success
				// even if the service returned no process, and onPostExecute then skips the
				// display.
				process = inspectionHelpProcessService
						.getInspectionHelpProcess(item.getBusinessNumber());

			} catch (Exception exception) {
				Log.e("station fragment", "get error", exception);
				result = resources.getString(R.string.search_fail);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if (result != null) {
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT)
						.show();
			} else {
				// If the process is null, the item view from showOrderItemInfo stays on screen and
				// no message is shown.
				if (process != null) {
					// 搜索成功后显示明细
					showInspectionDetail(process);
				}
			}
		}
	}

	private class OrderOperateTask extends AsyncTask<Void, Void, String> {
		// Read while attached, so the task's messages outlive a detach (the screen turned).
		final Resources resources = getResources();

		@Override
		protected void onPreExecute() {
			showLoadingProgressDialog(getResources().getString(
					R.string.remote_search_loading));
		}

		protected String doInBackground(Void... voids) {

			String result = null;
			try {
				Order resultOrder = null;
				// Any other operate value leaves resultOrder null, and it is reported as a failure.
				if (operate.equals("cancel")) {
					// Both calls take the order number together with the item's business number. A
					// null returned order counts as a failure, just like an exception.
					resultOrder = orderService.cancelOrderItem(
							order.getOrderNumber(),
							item.getBusinessNumber());
				} else if (operate.equals("confirm")) {
					resultOrder = orderService.confirmOrderItem(
							order.getOrderNumber(),
							item.getBusinessNumber());
				}
				if (resultOrder == null) {
					result = resources.getString(R.string.operate_fail);
				}
			} catch (Exception exception) {
				Log.e("station fragment", "get error", exception);
				result = resources.getString(R.string.operate_fail);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Detached while the task ran (the screen turned): no activity is left to report to.
			if (getActivity() == null)
				return;
			dismissProgressDialog();
			if (result != null) {
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT)
						.show();
			} else {
				// 操作成功后弹出提示，然后回到订单列表页
				String message = null;
				// By this point the operation succeeded, so operate was "cancel" or "confirm", and
				// the else branch covers confirm.
				if (operate.equals("cancel")) {
					message = getResources().getString(
							R.string.cancel_order_item_success);
				} else {
					message = getResources().getString(
							R.string.confirm_order_item_success);
				}
				Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

				// The item's status has changed, so the shared static order list is emptied before
				// the listener returns to the order list.
				OrderService.orders.clear();
				inspectionHelpProcessDetailListener.goOrderList();

			}
		}
	}

	public void setInspectionHelpProcessDetailListener(
			InspectionHelpProcessDetailListener inspectionHelpProcessDetailListener) {
		this.inspectionHelpProcessDetailListener = inspectionHelpProcessDetailListener;
	}

}
