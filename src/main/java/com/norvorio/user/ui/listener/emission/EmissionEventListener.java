/*
 * Declares the union of the emission form and list callbacks, without extending either interface.
 */
package com.norvorio.user.ui.listener.emission;

import come.on.domain.Emission;

public interface EmissionEventListener {
	void showForm();
	void showList();
	void showDetails(int index, Emission emission);
}
