/*
 * Returns lists of CarServiceArea from the CarServiceAreaApi that ICarTemplate exposes, one list
 * per method. Each call builds a new template with an empty access token and returns the api's
 * list unchanged. The token saved through BaseServiceImpl is not read here.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.CarServiceAreaService;

import come.on.api.CarServiceAreaApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.CarServiceArea;

import java.util.List;

public class CarServiceAreaServiceImpl extends BaseServiceImpl implements
		CarServiceAreaService {

	public CarServiceAreaServiceImpl(Context context) {
		super(context);
	}

	@Override
	public List<CarServiceArea> findViolationQueryArea() {

		// The empty token is passed as is, with no check like the one in CarServiceImpl.syncCars.
		String accessToken = "";
		CarServiceAreaApi carServiceAreaApi = new ICarTemplate(accessToken)
				.getCarServiceAreaApi();
		return carServiceAreaApi.getViolationQueryArea();
	}

	@Override
	public List<CarServiceArea> findViolationHandleArea() {
		String accessToken = "";
		CarServiceAreaApi carServiceAreaApi = new ICarTemplate(accessToken)
				.getCarServiceAreaApi();
		return carServiceAreaApi.getViolationHandleArea();
	}

	@Override
	public List<CarServiceArea> findInspecionHandleArea() {
		String accessToken = "";
		CarServiceAreaApi carServiceAreaApi = new ICarTemplate(accessToken)
				.getCarServiceAreaApi();
		return carServiceAreaApi.getInspecionHandleArea();
	}

	@Override
	public List<CarServiceArea> findInspecionHelpArea() {
		String accessToken = "";
		CarServiceAreaApi carServiceAreaApi = new ICarTemplate(accessToken)
				.getCarServiceAreaApi();
		return carServiceAreaApi.getInspecionHelpArea();
	}

}
