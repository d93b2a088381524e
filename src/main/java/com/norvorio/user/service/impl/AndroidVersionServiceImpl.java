/*
 * Asks the remote version API for the latest AndroidVersion under a fixed app name string, using a
 * new ICarTemplate built with an empty string on each call; exceptions are not caught, so they
 * reach the caller.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.AndroidVersionService;

import come.on.api.impl.ICarTemplate;
import come.on.domain.AndroidVersion;

public class AndroidVersionServiceImpl extends BaseServiceImpl implements
		AndroidVersionService {

	public AndroidVersionServiceImpl(Context context) {
		super(context);
	}

	@Override
	public AndroidVersion findLastVersion() {
		ICarTemplate temp = new ICarTemplate("");
		AndroidVersion androidVersion = temp.getAndroidVersionApi()
				.getLastAndroidVersion("NorvorioUser");
		return androidVersion;
	}
}
