package come.on.api;

import come.on.domain.InspectionHelpProcess;

import org.springframework.web.client.RestTemplate;

public interface InspectionHelpProcessApi {

	/**
	 * Finds one process either by business number or by plate number, area and station name.
	 */
	public InspectionHelpProcess findProcessByBussinessNumber(
			String businessNumber);
	
	public InspectionHelpProcess findProcessByStationName(
			String plateNumber,String areaName,String stationName);
	
	public RestTemplate getRestTemplate();
}
