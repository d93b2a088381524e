package come.on.api;

import come.on.domain.InspectionHelpProcess;

import org.springframework.web.client.RestTemplate;

public interface InspectionHelpProcessApi {

	/**
	 * Finds one process either by business number or by the station's area, name and phone.
	 */
	public InspectionHelpProcess findProcessByBussinessNumber(
			String businessNumber);
	
	public InspectionHelpProcess findProcessByStationName(
			String areaName,String stationName,String stationPhone);
	
	public RestTemplate getRestTemplate();
}
