/*
 * Fetches the user's inspection process from me/inspectionProcess, and the overload chosen decides
 * how. One overload sends a POST whose JSON body carries the plate number, inspection area and
 * census-register area. The other sends a GET with a businessNumber query parameter. Neither calls
 * requireAuthorization, and both map the reply onto a single InspectionProcess.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.InspectionProcessApi;
import come.on.domain.InspectionProcess;

import flexjson.JSONSerializer;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class InspectionProcessTemplate  extends AbstractBaseApi implements InspectionProcessApi {
	
	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public InspectionProcessTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	
    
    @Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}    

	@Override
	public InspectionProcess findInspectionProcesses(String plateNumber, String inspectionAreaName, String censusRegisterAreaName) {
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("plateNumber", plateNumber);
		map.put("inspectionAreaName", inspectionAreaName);
		map.put("censusRegisterAreaName", censusRegisterAreaName);
		
		// Null arguments still go into the map and are sent in the body; no field is checked here
		// before the POST.
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		return graphApi.jsonPostForObject("me/inspectionProcess", InspectionProcess.class, requestBody);
	}
	
	@Override
	public InspectionProcess findInspectionProcesses(String businessNumber) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("businessNumber", businessNumber);
		return graphApi.jsonGetForObject("me/inspectionProcess", InspectionProcess.class, map);
	}	
}
