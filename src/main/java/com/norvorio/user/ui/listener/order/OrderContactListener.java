/*
 * Declares a payment callback carrying the Order, plus onCallContactHistory with no arguments.
 */
package com.norvorio.user.ui.listener.order;

import come.on.domain.Order;

public interface OrderContactListener {

	void onPayment(Order order);

	void onCallContactHistory();
}
