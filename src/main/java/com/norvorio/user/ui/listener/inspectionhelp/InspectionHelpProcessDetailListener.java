/*
 * Declares a single argument-free goOrderList callback, matching the inspection process detail
 * listener.
 */
package com.norvorio.user.ui.listener.inspectionhelp;

public interface InspectionHelpProcessDetailListener {

	void goOrderList();

}
