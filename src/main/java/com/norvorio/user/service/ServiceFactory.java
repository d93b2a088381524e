/*
 * Builds a new service implementation from an Android Context on each call, caching nothing, so
 * two calls yield two separate objects. While the test flag is true, every getter returns null
 * instead of an implementation.
 */
package com.norvorio.user.service;

import android.content.Context;

import com.norvorio.user.service.impl.AddressServiceImpl;
import com.norvorio.user.service.impl.AreaServiceImpl;
import com.norvorio.user.service.impl.CarServiceImpl;
import com.norvorio.user.service.impl.EmissionServiceImpl;
import com.norvorio.user.service.impl.ViolationServiceImpl;

public class ServiceFactory {

	/**
	 * Package-private and non-final, so code in this package can switch it; at its default of
	 * false the getters return real implementations.
	 */
	static boolean test = false;

	public static AreaService getAreaService(Context context) {
		return (test) ? null : new AreaServiceImpl(context);
	}

	public static CarService getCarService(Context context) {
		return (test) ? null : new CarServiceImpl(context);
	}

	public static ViolationService getViolationService(Context context) {
		return (test) ? null : new ViolationServiceImpl(context);
	}

	public static EmissionService getEmissionService(Context context) {
		return (test) ? null : new EmissionServiceImpl(context);
	}

	public static AddressService getAddressService(Context context) {
		return (test) ? null : new AddressServiceImpl(context);
	}

}
