/*
 * Declares four callbacks: finishFragment, showList taking a List of ViolationProcess, and
 * onCallViolationArea and onCallCarHistory, which take no arguments.
 */
package com.norvorio.user.ui.listener.violation;

import come.on.domain.ViolationProcess;

import java.util.List;

public interface ViolationSearchFormListener {
	
	public void finishFragment();
	
	public void showList(List<ViolationProcess> violations);
	
	public void onCallViolationArea();

	public void onCallCarHistory();

}
