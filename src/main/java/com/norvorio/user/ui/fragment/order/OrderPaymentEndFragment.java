/*
 * Tells the user whether a payment succeeded, using the boolean "state" from the fragment
 * arguments, and offers a button that goes home through the OrderPaymentEndListener.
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
import com.norvorio.user.ui.listener.order.OrderPaymentEndListener;

import come.on.domain.Order;

public class OrderPaymentEndFragment extends Fragment {
	TextView tip_textView;
	Button home_btn;

	OrderPaymentEndListener orderPaymentEndListener;
	Order order;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The home button forwards to this listener, so without one the host activity is asked to
		// finish.
		if (orderPaymentEndListener == null) {
			getActivity().finish();
		}
		// getBoolean returns false when "state" is missing, so absent arguments show the
		// payment_fail message.
		boolean state = getArguments().getBoolean("state");
		if (state) {
			tip_textView.setText(getResources().getString(R.string.payment_success));
		} else {
			tip_textView.setText(getResources().getString(R.string.payment_fail));
		}
		
		home_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Where home leads is left to the listener.
				orderPaymentEndListener.goHome();
				
			}
		});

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
		view = inflater.inflate(R.layout.fragment_order_payment_end, container, false);

		tip_textView = (TextView) view.findViewById(R.id.tip);
		home_btn = (Button) view.findViewById(R.id.home);
		return view;
	}

	/**
	 * Must be called before onActivityCreated runs.
	 */
	public void setOrderPaymentEndListener(OrderPaymentEndListener orderPaymentEndListener) {
		this.orderPaymentEndListener = orderPaymentEndListener;
	}
}
