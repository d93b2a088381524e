/*
 * Declares an order-selection callback carrying the Order, plus updateOrdersIconNumber with no
 * arguments.
 */
package com.norvorio.user.ui.listener.order;

import come.on.domain.Order;

public interface OrderListListener {

	void onOrderItemSelected(Order order);

	void updateOrdersIconNumber();

}
