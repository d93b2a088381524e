/*
 * On each start, checks whether the server offers a newer app version than the installed one. If
 * so, it tells the listener registered through the static setter, then stops itself. That setter
 * is the only place the listener is assigned.
 */
package com.norvorio.user.ui.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.norvorio.user.service.AndroidVersionService;
import com.norvorio.user.service.impl.AndroidVersionServiceImpl;

import come.on.domain.AndroidVersion;

public class VersionSyncService extends Service {
	AndroidVersion androidVersion;
	static VersionListener versionListener;
	AndroidVersionService versionService;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		versionService = new AndroidVersionServiceImpl(this);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onStart(Intent intent, int startid) {
		try{
			// If this lookup throws on a later start, the field keeps the value from an earlier
			// start.
			androidVersion = versionService.findLastVersion();
		}catch (Exception e) {
			Log.e("version sync sercice", "get error when find last version",e);
		}
		if(androidVersion == null){
			Log.e("version sync serice", "get anroidVersion is null");
		}else{
			// A code left at 0 means the package lookup failed, and then no notification is made.
			// Example: installed 5 and server 7 notifies; installed 7 and server 7 does not.
			int versionCode = 0;
			try {
				PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
				versionCode = info.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if(versionCode != 0 && versionCode < androidVersion.getVersionCode()){
				versionListener.onCheckedNewVersion(androidVersion);
			}
		}
		stopSelf(startid);
	}
	
	public static void setVersionListener(VersionListener listener){
		versionListener = listener;
	}
}
