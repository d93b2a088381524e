package com.norvorio.user.ui.listener.emission;

import come.on.domain.Emission;

public interface EmissionListListener {

	void showForm();

	/**
	 * The parameter here is named id, while EmissionEventListener calls it index.
	 */
	void showDetails(int id, Emission emission);

}
