/*
 * Declares the ways to find violation processes. They can be looked up by the Zhizun route with
 * province, city and vehicle identifiers, by area and violation content with a fine code, by area
 * and plate number with a verify code, or as a single process by business number. It also fetches
 * verification images and exposes the RestTemplate.
 */
package come.on.api;

import come.on.domain.ViolationProcess;

import java.util.List;

import org.springframework.web.client.RestTemplate;

public interface ViolationProcessApi {

	List<ViolationProcess> findViolationProcessesByZhizun(
			String areaName, String province, String city,
			String plateNumber, String typeCode, String engineNumber,
			String frameNumber);

	List<ViolationProcess> findViolationProcessesByAreaNameAndViolationContent(
			String areaName, String violationContent, String fineCode,	String typeCode, String plateNumber, String engineNumber, String frameNumber);

	List<ViolationProcess> findViolationProcessesByAreaNameAndPlateNumber(
			String areaName, String plateNumber, String typeCode,
			String engineNumber, String frameNumber, String registerNumber, String verifyCode);

	ViolationProcess findViolationProcessByBusinessNumber(
			String businessNumber);
	
	/**
	 * Fetches the verification image for areaName as raw bytes.
	 */
	byte[] getVerifyImage(String areaName);
	
	RestTemplate getRestTemplate();
}
