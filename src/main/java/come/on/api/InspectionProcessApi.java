package come.on.api;

import come.on.domain.InspectionProcess;

import org.springframework.web.client.RestTemplate;

public interface InspectionProcessApi {

	InspectionProcess findInspectionProcesses(String businessNumber);

	/**
	 * Lookup used without a business number: area, plate number and engine number together.
	 */
	InspectionProcess findInspectionProcesses(String areaName,
			String plateNumber, String engineNumber);
	
	RestTemplate getRestTemplate();
}
