/*
 * Declares an item-click callback carrying a ViolationProcess, plus an argument-free goCart.
 */
package com.norvorio.user.ui.listener.violation;

import come.on.domain.ViolationProcess;

public interface ViolationProcessListListener {
	
	public void onItemClick(ViolationProcess violationProcess);
	
	public void goCart();

}
