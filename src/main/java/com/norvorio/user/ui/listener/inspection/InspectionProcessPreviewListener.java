/*
 * Declares callbacks for a newly created Order and for going to the cart.
 */
package com.norvorio.user.ui.listener.inspection;

import come.on.domain.Order;

public interface InspectionProcessPreviewListener {

	void onOrderCreated(Order order);

	void goCart();

}
