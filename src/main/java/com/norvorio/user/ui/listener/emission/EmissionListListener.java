/*
 * Declares callbacks to show a form, or to show one Emission's details by index.
 */
package com.norvorio.user.ui.listener.emission;

import come.on.domain.Emission;

public interface EmissionListListener {

	void showForm();

	void showDetails(int index, Emission emission);

}
