/*
 * Declares InspectionProcess lookups by plate number and two area names or by a single key string.
 */
package com.norvorio.user.service;

import come.on.domain.InspectionProcess;

import java.util.ArrayList;
import java.util.List;

public interface InspectionProcessService {

	/**
	 * Being interface fields, both lists are implicitly static and final, so all callers share one
	 * mutable instance of each.
	 */
	List<InspectionProcess> inspecitonProcesses = new ArrayList<InspectionProcess>();
	List<InspectionProcess> checkedInspectionProcesses = new ArrayList<InspectionProcess>();

	InspectionProcess findInspectionProcesses(String plateNumber, String inspectionAreaName,
			String censusRegisterAreaName);

	public InspectionProcess getInspectionProcess(String key);

}
