/*
 * Declares a single callback that hands an implementer the selected Address.
 */
package com.norvorio.user.ui.listener;

import come.on.domain.Address;

public interface AddressListener {

	void onItemSelected(Address address);

}
