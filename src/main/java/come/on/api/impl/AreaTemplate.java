/*
 * Implements AreaApi, keeping the GraphApi and RestTemplate it is given; each of its lookups
 * returns null without sending any request.
 */
package come.on.api.impl;

import come.on.api.AreaApi;
import come.on.api.GraphApi;
import come.on.domain.Area;

import java.util.List;

import org.springframework.web.client.RestTemplate;

public class AreaTemplate extends AbstractBaseApi implements AreaApi {

	private final GraphApi graphApi;
	private final RestTemplate restTemplate;

	public AreaTemplate(GraphApi graphApi, RestTemplate restTemplate,
			boolean isAuthorizedForUser) {
		super(isAuthorizedForUser);
		this.graphApi = graphApi;
		this.restTemplate = restTemplate;
	}

	@Override
	public List<Area> findAreaByDeepZero() {
		
		return null;
	}

	@Override
	public List<Area> findAreaByName(String name) {
		
		return null;
	}

	@Override
	public Area findAreaById(Long id) {
		
		return null;
	}

}
