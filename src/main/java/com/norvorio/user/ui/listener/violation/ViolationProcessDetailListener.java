/*
 * Declares a single goOrderList callback that takes no arguments and returns nothing.
 */
package com.norvorio.user.ui.listener.violation;

public interface ViolationProcessDetailListener {

	void goOrderList();

}
