/*
 * Declares two argument-free callbacks: toContactDetail and updateCartIconNumber.
 */
package com.norvorio.user.ui.listener.order;

public interface OrderCartListener {
	void toContactDetail();
	void updateCartIconNumber();
}
