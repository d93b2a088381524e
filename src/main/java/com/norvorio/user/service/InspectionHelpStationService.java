/*
 * Declares a station lookup by area name; the stations list is one static instance shared by every
 * user.
 */
package com.norvorio.user.service;

import come.on.domain.InspectionHelpStation;

import java.util.ArrayList;
import java.util.List;

public interface InspectionHelpStationService {
	List<InspectionHelpStation> stations = new ArrayList<InspectionHelpStation>();

	List<InspectionHelpStation> findStationsByAreaName(String areaName);
}
