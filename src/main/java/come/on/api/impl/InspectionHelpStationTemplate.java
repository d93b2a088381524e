/*
 * Lists the inspection-help stations for an area by sending a GET to inspectionHelpStation with
 * areaName as a query parameter, and reads the reply as a list of InspectionHelpStation.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.InspectionHelpStationApi;
import come.on.domain.InspectionHelpStation;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class InspectionHelpStationTemplate extends AbstractBaseApi
		implements InspectionHelpStationApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public InspectionHelpStationTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	
    
    @Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	/**
	 * Makes no requireAuthorization call and does not check areaName before the request is sent.
	 */
	@Override
	public List<InspectionHelpStation> findStationsByAreaName(String areaName) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("areaName", areaName);
		return graphApi.jsonGetForList("inspectionHelpStation", InspectionHelpStation.class, map);
	}

}
