/*
 * Shows the shared OrderService.cart as a list with its total and a payment button, and hides all
 * three when the cart is empty. onResume decides visibility and rebuilds the list each time the
 * screen returns. showList hands this fragment to the adapter, and onDeleteOrderItem removes an
 * item, redraws, and asks the listener to refresh the cart icon count. The payment button only
 * delegates to the listener's toContactDetail.
 */
package com.norvorio.user.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvorio.user.R;
import com.norvorio.user.service.CarService;
import com.norvorio.user.service.OrderService;
import com.norvorio.user.service.impl.CarServiceImpl;
import com.norvorio.user.service.impl.OrderServiceImpl;
import com.norvorio.user.ui.adapter.OrderCartAdapter;
import com.norvorio.user.ui.base.AbstractAsyncFragment;
import com.norvorio.user.ui.listener.order.OrderCartListener;
import com.norvorio.user.util.Utility;

import come.on.domain.Order;
import come.on.domain.OrderItem;

import java.math.BigDecimal;
import java.util.List;

public class OrderCartFragment extends AbstractAsyncFragment{

    ListView listView;

    Button payment_btn;

    OrderService orderService;

    OrderCartListener orderCartListener;

    TextView totalAmount_textView;

    RelativeLayout totalAmount_layout;

    Order order;

    CarService carService;

    /**
     * Adds the prices as BigDecimal and converts to double only at the end, e.g. 19.9 and 30 give
     * 49.9, and an empty list gives 0.0.
     */
    private double calculatorTotalAmount(List<OrderItem> orderItems){
        BigDecimal totalAmount = new BigDecimal(0);
        for(OrderItem item:orderItems){
            totalAmount = totalAmount.add(item.getPrice());
        }
        return totalAmount.doubleValue();
    }

    /**
     * Redraws from the shared cart after removing, so the list and total match the remaining
     * items.
     */
    public void onDeleteOrderItem(OrderItem item) {
        OrderService.cart.remove(item);
        showList(OrderService.cart);
        orderCartListener.updateCartIconNumber();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderService = new OrderServiceImpl(this.getActivity());
        carService = new CarServiceImpl(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(container==null){
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_order_cart, container, false);

        listView = (ListView)view.findViewById(R.id.list);
        totalAmount_textView = (TextView)view.findViewById(R.id.totalAmount);
        totalAmount_layout = (RelativeLayout)view.findViewById(R.id.totalAmount_layout);
        payment_btn=(Button)view.findViewById(R.id.payment);

        payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCartListener.toContactDetail();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because other screens add to the shared cart while this one is
        // away.
        if(OrderService.cart.size()>0){
            listView.setVisibility(View.VISIBLE);
            totalAmount_layout.setVisibility(View.VISIBLE);
            payment_btn.setVisibility(View.VISIBLE);
            showList(OrderService.cart);
        }else{
            listView.setVisibility(View.GONE);
            totalAmount_layout.setVisibility(View.GONE);
            payment_btn.setVisibility(View.GONE);
        }
    }

    public void setOrderCartListener(OrderCartListener orderCartListener) {
        this.orderCartListener = orderCartListener;
    }

    /**
     * A fresh adapter is built each time and given this fragment through setCartFragment.
     */
    private void showList(List<OrderItem> orderItems) {
        OrderCartAdapter adapter = new OrderCartAdapter(this.getActivity(), orderItems);
        adapter.setCartFragment(this);
        listView.setAdapter(adapter);
        Utility.setListViewHeightBasedOnChildren(listView);
        // The total is shown as the double's text after "￥", e.g. "￥49.9".
        totalAmount_textView.setText("￥" + calculatorTotalAmount(orderItems));
    }
}
