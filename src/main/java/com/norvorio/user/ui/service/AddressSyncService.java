/*
 * Unbound background service. On each start it posts an address sync request through the address
 * service, then stops itself.
 */
package com.norvorio.user.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norvorio.user.service.AddressService;
import com.norvorio.user.service.ServiceFactory;

public class AddressSyncService extends Service {
	AddressService addressService;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		addressService = ServiceFactory.getAddressService(this);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onStart(Intent intent, int startid) {
		addressService.postAddress(AddressService.sync_addresses);
		// Stopping with the start id ends the service only if no later start request has arrived.
		stopSelf(startid);
	}
}
