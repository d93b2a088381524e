/*
 * Looks up inspection processes remotely. One method searches by plate number and two area names,
 * and the other by a business number. Both use the device access token read through
 * AndroidDeviceServiceImpl and delegate to InspectionProcessApi, whose two overloads of
 * findInspectionProcesses serve the two cases.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.InspectionProcessService;

import come.on.api.InspectionProcessApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.InspectionProcess;

public class InspectionProcessServiceImpl extends BaseServiceImpl implements
		InspectionProcessService {

	public InspectionProcessServiceImpl(Context context) {
		super(context);
	}

	@Override
	public InspectionProcess findInspectionProcesses(String plateNumber, String inspectionAreaName, String censusRegisterAreaName) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		InspectionProcessApi inspectionProcessApi = new ICarTemplate(
				accessToken).getInspectionProcessApi();
		return inspectionProcessApi.findInspectionProcesses(plateNumber, inspectionAreaName,censusRegisterAreaName);
	}

	@Override
	public InspectionProcess getInspectionProcess(String businessNumber) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		InspectionProcessApi inspectionProcessApi = new ICarTemplate(
				accessToken).getInspectionProcessApi();
		// Calls the single-argument overload of findInspectionProcesses, not a separate get
		// method.
		return inspectionProcessApi.findInspectionProcesses(businessNumber);
	}
}
