/*
 * Posts car and area details to the violation-process endpoints and reads back the matching
 * ViolationProcess records. It also fetches one record by business number and gets a verification
 * image as raw bytes. Every request body is a flat JSON object that flexjson builds from a
 * HashMap; the business-number lookup is the only GET. No method calls requireAuthorization and no
 * argument is checked, so null values are sent as they are.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.ViolationProcessApi;
import come.on.domain.ViolationProcess;

import flexjson.JSONSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class ViolationProcessTemplate extends
		AbstractBaseApi implements ViolationProcessApi {
	
	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public ViolationProcessTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	
    
    @Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	/**
	 * Posts seven fields, including registerNumber and verifyCode, to me/violationProcess. The
	 * violation-content lookup below posts to the same path and differs only in its fields: it
	 * sends violationContent and fineCode in place of registerNumber and verifyCode.
	 */
	@Override
	public List<ViolationProcess> findViolationProcessesByAreaNameAndPlateNumber(String areaName, String plateNumber, String typeCode, String engineNumber, String frameNumber, String registerNumber, String verifyCode) {			
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("areaName", areaName);
		map.put("typeCode", typeCode);
		map.put("plateNumber", plateNumber);
		map.put("engineNumber", engineNumber);
		map.put("frameNumber", frameNumber);
		map.put("registerNumber", registerNumber);
		map.put("verifyCode", verifyCode);
		
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		return graphApi.jsonPostForList("me/violationProcess", ViolationProcess.class, requestBody);
	}
	
	/**
	 * Posts to me/violationProcess/z instead, adding province and city and leaving out
	 * registerNumber and verifyCode.
	 */
	@Override
	public List<ViolationProcess> findViolationProcessesByZhizun(String areaName, String province, String city, String plateNumber, String typeCode, String engineNumber, String frameNumber) {
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("areaName", areaName);
		map.put("province", province);
		map.put("city", city);
		map.put("typeCode", typeCode);
		map.put("plateNumber", plateNumber);
		map.put("engineNumber", engineNumber);
		map.put("frameNumber", frameNumber);
		
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		return graphApi.jsonPostForList("me/violationProcess/z", ViolationProcess.class, requestBody);
	}

	@Override
	public List<ViolationProcess> findViolationProcessesByAreaNameAndViolationContent(String areaName, String violationContent, String fineCode, String typeCode, String plateNumber, String engineNumber, String frameNumber) {
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("areaName", areaName);
		map.put("typeCode", typeCode);
		map.put("plateNumber", plateNumber);
		map.put("engineNumber", engineNumber);
		map.put("frameNumber", frameNumber);
		map.put("violationContent", violationContent);
		map.put("fineCode", fineCode);
		
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		return graphApi.jsonPostForList("me/violationProcess", ViolationProcess.class, requestBody);
	}

	/**
	 * Sends a GET with businessNumber as a query parameter to me/violationProcess, the same path
	 * the list lookups post to, and maps the reply onto a single record.
	 */
	@Override
	public ViolationProcess findViolationProcessByBusinessNumber(String businessNumber) {

		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("businessNumber", businessNumber);
		return graphApi.jsonGetForObject("me/violationProcess", ViolationProcess.class, map);
	}

	/**
	 * Posts only areaName and returns the reply body as raw bytes rather than as a mapped object.
	 */
	@Override
	public byte[] getVerifyImage(String areaName) {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("areaName", areaName);
		
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		return graphApi.jsonPostForByteArray("/me/violationProcess/verifyImage", requestBody);
	}
}
