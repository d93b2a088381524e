/*
 * Declares a single argument-free callback that asks the implementer to show a list.
 */
package com.norvorio.user.ui.listener.emission;

public interface EmissionFormListener {
	void showList();
}
