/*
 * Declares a listener interface that has no methods to implement.
 */
package com.norvorio.user.ui.listener;

public interface AddressDetailListener {

}
