/*
 * Declares a single goHome callback that takes no arguments and returns nothing.
 */
package com.norvorio.user.ui.listener.order;

public interface OrderPaymentEndListener {

	void goHome();

}
