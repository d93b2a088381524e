package com.norvorio.user.service;

import come.on.domain.ViolationProcess;

import java.util.ArrayList;
import java.util.List;

public interface ViolationProcessService {

	/**
	 * Implicitly static final. Both lists are process-wide and shared by all callers.
	 */
	List<ViolationProcess> violationProcesses = new ArrayList<ViolationProcess>();
	List<ViolationProcess> checkedViolationProcesses = new ArrayList<ViolationProcess>();

	ViolationProcess getViolationProcess(String key);

	byte[] getVerifyImage(String host);

	List<ViolationProcess> findViolaitonProcessesByAreaNameAndPlateNumber(
			String areaName, String plateNumber, String plateType,
			String username, String password, String engineNumber, String q);

	List<ViolationProcess> findViolationProcessesByAreaNameAndViolationContent(
			String areaName, String violationAreaName, String violationContent,
			String plateNumber, String plateType, String terminalId, String q);

	/**
	 * Takes vin and fram where the plate-number finder takes username, password and engineNumber.
	 */
	List<ViolationProcess> findViolationProcessesByZhizun(String areaName,
			String plateNumber, String plateType, String vin, String fram,
			String terminalId, String q);

}
