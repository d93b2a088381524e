/*
 * Fetches the newest AndroidVersion for an apk name with a GET to "androidVersion/last". The name
 * is passed as the apkName query parameter, and GraphApi binds the JSON reply to AndroidVersion.
 */
package come.on.api.impl;

import come.on.api.AndroidVersionApi;
import come.on.api.GraphApi;
import come.on.domain.AndroidVersion;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class AndroidVersionTemplate extends AbstractBaseApi implements
		AndroidVersionApi {

	private final GraphApi graphApi;
	private final RestTemplate restTemplate;

	public AndroidVersionTemplate(GraphApi graphApi,
			RestTemplate restTemplate, boolean isAuthorizedForUser) {
		super(isAuthorizedForUser);
		this.graphApi = graphApi;
		this.restTemplate = restTemplate;
	}

	@Override
	public AndroidVersion getLastAndroidVersion(String apkName) {
		  MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		  // add appends rather than replaces, but the map is new, so it holds just this one value;
		  // a null name is passed on as is.
		  map.add("apkName", apkName);
		return graphApi.jsonGetForObject("androidVersion/last", AndroidVersion.class, map);
	}

}
