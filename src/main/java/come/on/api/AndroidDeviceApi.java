/*
 * Declares one call that exchanges an AndroidDevice for an access-token string.
 */
package come.on.api;

import come.on.domain.AndroidDevice;

public interface AndroidDeviceApi {
 
	String getDeviceAccessToken(AndroidDevice device);
}
