/*
 * Declares a single goOrderList callback that takes no arguments and returns nothing.
 */
package com.norvorio.user.ui.listener.inspection;

public interface InspectionProcessDetailListener {
	
	void goOrderList();
	
}
