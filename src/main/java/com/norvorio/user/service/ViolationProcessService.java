/*
 * Declares ViolationProcess queries for an area: by key, by plate number with vehicle identifiers
 * and a verify code, by violation content with a fine code, or by province and city, plus fetching
 * raw image bytes for an area name.
 */
package com.norvorio.user.service;

import come.on.domain.ViolationProcess;

import java.util.ArrayList;
import java.util.List;

public interface ViolationProcessService {

	/**
	 * Interface fields are implicitly public static final, so these two lists are single mutable
	 * instances shared by every implementation and caller.
	 */
	List<ViolationProcess> violationProcesses = new ArrayList<ViolationProcess>();
	List<ViolationProcess> checkedViolationProcesses = new ArrayList<ViolationProcess>();

	ViolationProcess getViolationProcess(String key);

	byte[] getVerifyImage(String areaName);

	List<ViolationProcess> findViolaitonProcessesByAreaNameAndPlateNumber(
			String areaName, String plateNumber, String typeCode,
			String engineNumber, String frameNumber, String registerNumber, String verifyCode);

	List<ViolationProcess> findViolationProcessesByAreaNameAndViolationContent(
			String areaName, String violationContent, String fineCode,
			String typeCode, String plateNumber, String engineNumber, String frameNumber);

	/**
	 * Takes province and city where the plate-number finder takes registerNumber and verifyCode.
	 */
	List<ViolationProcess> findViolationProcessesByZhizun(String areaName,
			String province, String city, String plateNumber, String typeCode,
			String engineNumber, String frameNumber);

}
