/*
 * Declares one call that yields a device access token string.
 */
package com.norvorio.user.service;

public interface AndroidDeviceService {
	String getAccessToken();
}
