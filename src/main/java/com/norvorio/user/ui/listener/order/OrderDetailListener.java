/*
 * Declares an item click carrying an Order and an OrderItem, plus a payment-button click.
 */
package com.norvorio.user.ui.listener.order;

import come.on.domain.Order;
import come.on.domain.OrderItem;

public interface OrderDetailListener {

	void onItemClick(Order order, OrderItem orderItem);

	void onPaymentButtonClick(Order order);

}
