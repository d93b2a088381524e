/*
 * Declares one lookup that returns the latest AndroidVersion record.
 */
package com.norvorio.user.service;

import come.on.domain.AndroidVersion;

public interface AndroidVersionService {
	AndroidVersion findLastVersion();
}
