/*
 * Declares InspectionHelpProcess lookups, by plate, area and station names or by a single key
 * string.
 */
package com.norvorio.user.service;

import come.on.domain.InspectionHelpProcess;

import java.util.ArrayList;
import java.util.List;

public interface InspectionHelpProcessService {

	/**
	 * Interface fields are implicitly public static final, so every implementation and caller
	 * shares these same mutable lists.
	 */
	List<InspectionHelpProcess> processes = new ArrayList<InspectionHelpProcess>();
	List<InspectionHelpProcess> checkedProcesses = new ArrayList<InspectionHelpProcess>();

	InspectionHelpProcess getInspectionHelpProcess(String plateNumber, String areaName,
			String stationName);

	public InspectionHelpProcess getInspectionHelpProcess(String key);
}
