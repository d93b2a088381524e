package come.on.api;

import come.on.domain.InspectionProcess;

import org.springframework.web.client.RestTemplate;

public interface InspectionProcessApi {

	InspectionProcess findInspectionProcesses(String businessNumber);

	/**
	 * Lookup used without a business number: plate number, inspection area and census register
	 * area together.
	 */
	InspectionProcess findInspectionProcesses(String plateNumber,
			String inspectionAreaName, String censusRegisterAreaName);
	
	RestTemplate getRestTemplate();
}
