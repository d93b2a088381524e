package come.on.api;

import come.on.domain.ViolationProcess;

import java.util.List;

import org.springframework.web.client.RestTemplate;

public interface ViolationProcessApi {

	List<ViolationProcess> findViolationProcessesByZhizun(
			String areaName, String zhizunNumber, String zhizunName,
			String zhizunPhone, String queryKey, String vercode1,
			String vercode2);

	List<ViolationProcess> findViolationProcessesByAreaNameAndViolationContent(
			String areaName, String violationContent, String queryKey,	String vercode1, String vercode2, String startDate, String endDate);

	/**
	 * vercode2 comes before vercode1 here, unlike the other two finders. Positional callers must
	 * follow this order.
	 */
	List<ViolationProcess> findViolationProcessesByAreaNameAndPlateNumber(
			String areaName, String plateNumber, String queryKey,
			String vercode2, String vercode1, String startDate, String endDate);

	ViolationProcess findViolationProcessByBusinessNumber(
			String businessNumber);
	
	/**
	 * Fetches the verification image for uniqueKey as raw bytes.
	 */
	byte[] getVerifyImage(String uniqueKey);
	
	RestTemplate getRestTemplate();
}
