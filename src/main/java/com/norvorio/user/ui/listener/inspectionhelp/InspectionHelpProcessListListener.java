/*
 * Declares an item-click callback carrying the clicked InspectionHelpStation, plus an
 * argument-free goCart.
 */
package com.norvorio.user.ui.listener.inspectionhelp;

import come.on.domain.InspectionHelpStation;

public interface InspectionHelpProcessListListener {

	public void onItemClick(InspectionHelpStation station);

	public void goCart();

}
