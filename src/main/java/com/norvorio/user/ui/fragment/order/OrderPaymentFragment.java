/*
 * Starts payment for an order's unpaid items through the imported payment library, or reports that
 * library's result when the screen is opened without extras. With an "order" extra it sums the
 * prices of the items in created status, shows the total and wires the pay button to launch the
 * library's MyMainActivity with product name, unit price, quantity, total, the order's creation
 * date and its order number. Without extras it reads MyMainActivity.getResultState() and hands it
 * to onPaymentSuccess.
 */
package com.norvorio.user.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.ui.listener.order.OrderPaymentListener;
import com.qmoney.third.InitInfo;
import com.qmoney.ui.MyMainActivity;

import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class OrderPaymentFragment extends Fragment {
	TextView productPrice_textView;
	Button payment_btn;
	Button home_btn;

	OrderPaymentListener orderPaymentListener;
	Order order;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (orderPaymentListener == null) {
			getActivity().finish();
			return;
		}
		Bundle bd = getActivity().getIntent().getExtras();
		if (bd != null) {
			order = (Order) bd.getSerializable("order");
			
			BigDecimal show_payment=new BigDecimal(0);
			String productName = "";
			String show_unitPrice=null;
			int count=0;
			for (OrderItem item : order.getItems()) {
				// Only created items are charged; count and total cover all of them, while
				// productName and unitPrice come from the last one. With created items at 20.00
				// and 35.50, quantity is "2", total 55.50 and unit price "35.50".
				if (item.getStatus() == OrderStatus.created) {
					productName = item.getProductName();
					show_unitPrice=item.getPrice().toPlainString();
					show_payment=show_payment.add(item.getPrice());
					count++;
				}
			}
			// The display and the request both use the full decimal, so 80.50 shows as "￥80.50"
			// and totalPrice is "80.50".
			productPrice_textView.setText("￥"+show_payment.toString());
			
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			// The bill date is the order's creation day in yyyyMMdd form.
			final String billDate = df.format(order.getCreatedTime());
			
			
			// Final copies let the anonymous click listener below capture these values.
			final BigDecimal payment=show_payment;
			final String unitPrice=show_unitPrice;
			final String productName2=productName;
			final int count2=count;
			
			payment_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The quantity is passed as a decimal string, e.g. "2".
					String quantity=count2+"";
					String totalPrice=payment.toPlainString();
					
					InitInfo info = new InitInfo("示例商户", productName2, unitPrice, quantity, totalPrice,
							billDate, order.getOrderNumber());
					new MyMainActivity(getActivity(), getActivity().getClass(), payment_btn, info,
							"MERCHANT_ID_PLACEHOLDER", "https://mobile.99bill.com/payment", 443, MyMainActivity.PRODUCT);
				}
			});
			
			//不支付，直接返回主页
			home_btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					orderPaymentListener.goHome();
					
				}
			});

			// Returning here keeps the result-reporting branch below from running when an order
			// was supplied.
			return;
		}
		
		// Without extras the stored result state from the payment library is forwarded to the
		// listener.
		boolean success=MyMainActivity.getResultState();
		orderPaymentListener.onPaymentSuccess(success);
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
		view = inflater.inflate(R.layout.fragment_order_payment, container, false);

		productPrice_textView = (TextView) view.findViewById(R.id.productPrice);
		payment_btn = (Button) view.findViewById(R.id.payment);
		home_btn = (Button) view.findViewById(R.id.home);
		return view;
	}

	public void setOrderPaymentListener(OrderPaymentListener orderPaymentListener) {
		this.orderPaymentListener = orderPaymentListener;
	}
}
