/*
 * Declares onOrderCreated with the Order, plus goCart and goHome, which take no arguments.
 */
package com.norvorio.user.ui.listener.violation;

import come.on.domain.Order;

public interface ViolaitonProcessPreviewListener {
	void onOrderCreated(Order order);

	void goCart();

	void goHome();
}
