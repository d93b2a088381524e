/*
 * Looks up an inspection-help process for the signed-in user through the shared GraphApi, calling
 * requireAuthorization before each request. One lookup sends a GET with a businessNumber query
 * parameter. The other posts plate number, area name and station name as a JSON body. Both use the
 * same me/inspectionHelpProcess path and map the reply onto one InspectionHelpProcess.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.InspectionHelpProcessApi;
import come.on.domain.InspectionHelpProcess;

import flexjson.JSONSerializer;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class InspectionHelpProcessTemplate extends
		AbstractBaseApi implements InspectionHelpProcessApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public InspectionHelpProcessTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	
    
    @Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	@Override
	public InspectionHelpProcess findProcessByBussinessNumber(String businessNumber) {

		requireAuthorization();
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("businessNumber", businessNumber);
		return graphApi.jsonGetForObject("me/inspectionHelpProcess", InspectionHelpProcess.class, map);
	}

	@Override
	public InspectionHelpProcess findProcessByStationName(String plateNumber, String areaName,
			String stationName) {
		requireAuthorization();
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("plateNumber", plateNumber);
		map.put("areaName", areaName);
		map.put("stationName", stationName);
		
		// exclude("*.class") keeps class properties out of the JSON, so the body is one flat
		// object with the three string keys; the key order follows the HashMap, not the order of
		// the put calls.
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		return graphApi.jsonPostForObject("me/inspectionHelpProcess", InspectionHelpProcess.class, requestBody);
	}


}
