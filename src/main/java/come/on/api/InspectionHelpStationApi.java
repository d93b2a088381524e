/*
 * Declares a lookup of inspection help stations by area name, plus access to the underlying
 * RestTemplate.
 */
package come.on.api;

import come.on.domain.InspectionHelpStation;

import java.util.List;

import org.springframework.web.client.RestTemplate;

public interface InspectionHelpStationApi {

	public List<InspectionHelpStation>  findStationsByAreaName(String areaName);
	
	public RestTemplate getRestTemplate();
}
