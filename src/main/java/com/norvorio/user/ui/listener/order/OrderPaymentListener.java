/*
 * Declares onPaymentSuccess, which passes an isPaid flag, and an argument-free goHome.
 */
package com.norvorio.user.ui.listener.order;

public interface OrderPaymentListener {

	void onPaymentSuccess(boolean isPaid);

	void goHome();

}
