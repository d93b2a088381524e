/*
 * Reads service-area lists from the "carServiceArea" path. Each method sends a GET whose only
 * parameter is a "find" selector naming the capability filter. It returns the list GraphApi binds
 * to CarServiceArea. The methods differ only in that selector value, so supporting another
 * capability means a new selector string and method.
 */
package come.on.api.impl;

import come.on.api.CarServiceAreaApi;
import come.on.api.GraphApi;
import come.on.domain.CarServiceArea;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class CarServiceAreaTemplate extends AbstractBaseApi implements
		CarServiceAreaApi {

	private final GraphApi graphApi;
	private final RestTemplate restTemplate;

	public CarServiceAreaTemplate(GraphApi graphApi, RestTemplate restTemplate,
			boolean isAuthorizedForUser) {
		super(isAuthorizedForUser);
		this.graphApi = graphApi;
		this.restTemplate = restTemplate;
	}

	@Override
	public List<CarServiceArea> getViolationQueryArea() {
		// A new map per call keeps requests independent, and set replaces any earlier value, so
		// exactly one find value is sent.
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.set("find", "ByCanViolationQuery");
		return graphApi.jsonGetForList("carServiceArea", CarServiceArea.class,
				map);
	}
	@Override
	public List<CarServiceArea> getViolationHandleArea() {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.set("find", "ByCanViolationHandle");
		return graphApi.jsonGetForList("carServiceArea", CarServiceArea.class,
				map);
	}

	@Override
	public List<CarServiceArea> getInspecionHandleArea() {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.set("find", "ByCanInspectionHandle");
		return graphApi.jsonGetForList("carServiceArea", CarServiceArea.class,
				map);
	}
	
	@Override
	public List<CarServiceArea> getInspecionHelpArea() {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		// Sent verbatim as the find value; the spelling of the method name has no effect on the
		// request.
		map.set("find", "ByCanInspectionHelp");
		return graphApi.jsonGetForList("carServiceArea", CarServiceArea.class,
				map);
	}

}
