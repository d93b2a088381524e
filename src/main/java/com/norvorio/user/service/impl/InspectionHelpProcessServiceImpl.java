/*
 * Looks up inspection help processes remotely, by business number or by plate number, area and
 * station name. Each call reads the device access token from AndroidDeviceServiceImpl, builds an
 * ICarTemplate with it and hands the arguments to InspectionHelpProcessApi. Nothing is cached
 * locally.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.InspectionHelpProcessService;

import come.on.api.InspectionHelpProcessApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.InspectionHelpProcess;

public class InspectionHelpProcessServiceImpl extends BaseServiceImpl implements
		InspectionHelpProcessService {

	public InspectionHelpProcessServiceImpl(Context context) {
		super(context);
	}

	@Override
	public InspectionHelpProcess getInspectionHelpProcess(
			String businessNumber) {
		// A new AndroidDeviceServiceImpl and ICarTemplate are built on every call, so each lookup
		// uses the token stored at that moment.
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		InspectionHelpProcessApi inspectionHelpProcessApi = new ICarTemplate(
				accessToken).getInspectionHelpProcessApi();
		
		return inspectionHelpProcessApi.findProcessByBussinessNumber(businessNumber);
	}

	@Override
	public InspectionHelpProcess getInspectionHelpProcess(String plateNumber,
			String areaName, String stationName) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		InspectionHelpProcessApi inspectionHelpProcessApi = new ICarTemplate(
				accessToken).getInspectionHelpProcessApi();
		
		// Passes all three arguments through unchanged in the same order.
		return inspectionHelpProcessApi.findProcessByStationName(plateNumber, areaName,stationName);	
	}

}
