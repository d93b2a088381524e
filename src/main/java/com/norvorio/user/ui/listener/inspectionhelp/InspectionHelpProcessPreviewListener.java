/*
 * Declares the same two callbacks as InspectionProcessPreviewListener: onOrderCreated with an
 * Order, and goCart.
 */
package com.norvorio.user.ui.listener.inspectionhelp;

import come.on.domain.Order;

public interface InspectionHelpProcessPreviewListener {

	public void onOrderCreated(Order order);

	public void goCart();

}
