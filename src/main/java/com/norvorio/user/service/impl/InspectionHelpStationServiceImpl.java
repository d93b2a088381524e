/*
 * Fetches inspection help stations for an area name from the remote InspectionHelpStationApi. It
 * authenticates with the device access token read from AndroidDeviceServiceImpl on each call and
 * returns the API's list unchanged, with no local caching.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.InspectionHelpStationService;

import come.on.api.InspectionHelpStationApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.InspectionHelpStation;

import java.util.List;

public class InspectionHelpStationServiceImpl extends BaseServiceImpl implements
		InspectionHelpStationService {

	public InspectionHelpStationServiceImpl(Context context) {
		super(context);
	}

	@Override
	public List<InspectionHelpStation> findStationsByAreaName(String areaName) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		InspectionHelpStationApi inspectionHelpStationApi = new ICarTemplate(
				accessToken).getInspectionHelpStationApi();
		return inspectionHelpStationApi.findStationsByAreaName(areaName);
	}

}
