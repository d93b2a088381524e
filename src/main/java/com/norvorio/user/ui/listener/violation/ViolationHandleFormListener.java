/*
 * Declares three callbacks: showList with a Car and a ViolationProcess, and finishFragment and
 * onCarHistoryLinkClick, which take no arguments.
 */
package com.norvorio.user.ui.listener.violation;

import come.on.domain.Car;
import come.on.domain.ViolationProcess;

public interface ViolationHandleFormListener {
	
	public void showList(Car car, ViolationProcess violationProcess);
	
	public void finishFragment();
	
	public void onCarHistoryLinkClick();

}
