/*
 * Declares a link-click callback keyed by an id and a CarDocumentType, plus goCart.
 */
package com.norvorio.user.ui.listener.inspection;

import come.on.domain.CarDocumentType;

public interface InspectionProcessListListener {

	void onLinkClick(String id, CarDocumentType type);

	void goCart();

}
