/*
 * Shows one order read from the hosting activity's intent extras: contact details, order number,
 * amounts, status, payment platform and trade number, then a list of its items and a list of
 * process steps. onCreateView binds every view field, and onActivityCreated then reads the "order"
 * extra and fills the views, so showOrderInfo relies on both having run. Taps on an item row, or
 * on the payment text of an unpaid order, are forwarded with the order to the OrderDetailListener,
 * which has to be set before onActivityCreated.
 */
package com.norvorio.user.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.help.OrderStatusHelp;
import com.norvorio.user.help.ProcessStream;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.ui.adapter.OrderItemListAdapter;
import com.norvorio.user.ui.adapter.ProcessStreamListAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.order.OrderDetailListener;
import com.norvorio.user.util.Utility;

import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.PaymentPlatform;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends AbstractAsyncFragment {
	OrderService orderService;

	TextView contactPeopleName_textView;
	TextView contactPhoneNumber_textView;
	TextView contactAddress_textView;
	TextView contactMessage_textView;
	ListView processes_listView;
	TextView orderNumber_textView;
	TextView status_textView;
	TextView totalAmount_textView;
	TextView payment_textView;
	TextView paymentPlatform_textView;
	TextView paymentTradeNo_textView;
	ListView listView;

	/**
	 * Receives the payment and item taps; when it is still null at onActivityCreated the host
	 * activity is asked to finish.
	 */
	OrderDetailListener orderDetailListener;
	String operate;
	/**
	 * The deserialized "order" extra; every view in showOrderInfo is filled from it.
	 */
	Order order;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The click handlers below forward to this listener, so a fragment without one asks its
		// activity to finish.
		if (orderDetailListener == null) {
			getActivity().finish();
		}
		orderService = new OrderServiceImpl(getActivity());
		// The intent must carry the order as a Serializable under the key "order".
		order = (Order) getActivity().getIntent().getExtras().getSerializable("order");

		showOrderInfo();
	}

	private void showOrderInfo() {
		contactPeopleName_textView.setText(order.getContactPeopleName());
		contactPhoneNumber_textView.setText(order.getContactPhoneNumber());
		contactAddress_textView.setText(order.getContactAddress());
		contactMessage_textView.setText(order.getContactMessage());
		orderNumber_textView.setText(order.getOrderNumber());
		// intValue drops the fraction, so a total of 80.50 is shown as "￥80".
		totalAmount_textView.setText("￥" + order.getTotalAmount().intValue());
		// A non-null payment is shown as a whole amount the same way; a null payment leaves the
		// layout's own text and makes it clickable.
		if (order.getPayment() != null) {
			payment_textView.setText("￥" + order.getPayment().intValue());
		} else {
			// Unpaid, its layout text offers the payment screen.
			payment_textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the order is passed on; the listener decides how payment is started.
					orderDetailListener.onPaymentButtonClick(order);
				}
			});
		}
		status_textView.setText(OrderStatusHelp.getStatusDescription(order.getStatus()));
		String plateform = "";
		// Only the bill99 platform gets a label; any other value, including null, leaves the
		// platform text empty.
		if (order.getPaymentPlatform() == PaymentPlatform.bill99) {
			plateform = "快钱快捷支付";
		}
		paymentPlatform_textView.setText(plateform);
		paymentTradeNo_textView.setText(order.getPaymentTradeNo());
		// 绑定子订单
		List<OrderItem> items = new ArrayList<OrderItem>();
		// Copies the items into an indexed list so the adapter and the click handler below share
		// one order of rows.
		for (OrderItem item : order.getItems()) {
			items.add(item);
		}
		listView.setAdapter(new OrderItemListAdapter(getActivity(), items));
		// 按子项计算listview高度
		Utility.setListViewHeightBasedOnChildren(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same list the adapter was built from, so it names the
				// tapped row's item.
				OrderItem item = items.get(position);
				orderDetailListener.onItemClick(order, item);
			}

		});

		// 流程信息
		List<ProcessStream> streams = OrderStatusHelp.getOrderProcessStream(order);
		// The process steps are derived from the order by OrderStatusHelp and shown in a second
		// list sized to its rows.
		processes_listView.setAdapter(new ProcessStreamListAdapter(getActivity(), streams));
		// 按子项计算listview高度
		Utility.setListViewHeightBasedOnChildren(processes_listView);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		// Without a container no view is inflated and the view fields stay unset.
		if (container == null) {
			return null;
		}

		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_order_detail, container, false);

		contactPeopleName_textView = (TextView) view.findViewById(R.id.contactPeopleName);
		contactPhoneNumber_textView = (TextView) view.findViewById(R.id.contactPhoneNumber);
		contactAddress_textView = (TextView) view.findViewById(R.id.contactAddress);
		contactMessage_textView = (TextView) view.findViewById(R.id.contactMessage);
		orderNumber_textView = (TextView) view.findViewById(R.id.orderNumber);
		totalAmount_textView = (TextView) view.findViewById(R.id.totalAmount);
		payment_textView = (TextView) view.findViewById(R.id.payment);
		status_textView = (TextView) view.findViewById(R.id.status);
		paymentPlatform_textView = (TextView) view.findViewById(R.id.paymentPlatform);
		paymentTradeNo_textView = (TextView) view.findViewById(R.id.paymentTradeNo);

		listView = (ListView) view.findViewById(R.id.list);
		processes_listView = (ListView) view.findViewById(R.id.processes_list);

		return view;
	}

	/**
	 * Must be called before onActivityCreated, which finishes the activity when no listener is
	 * present.
	 */
	public void setOrderDetailListener(OrderDetailListener orderDetailListener) {
		this.orderDetailListener = orderDetailListener;
	}
}
