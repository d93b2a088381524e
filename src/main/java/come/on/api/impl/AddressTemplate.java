/*
 * Implements address calls on top of GraphApi, all against the "address" path. Posting wraps the
 * list in a map under the key "list" and serializes it with flexjson, dropping class fields,
 * before a JSON POST. The lookups build query parameters with a "find" selector and return the
 * list GraphApi binds to Address.
 */
package come.on.api.impl;

import come.on.api.AddressApi;
import come.on.api.GraphApi;
import come.on.domain.Address;

import flexjson.JSONSerializer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class AddressTemplate extends AbstractBaseApi implements AddressApi {

	/**
	 * Update times go out as 14 digits, year through second with 24-hour hours; one instance
	 * serves every call on this object.
	 */
	DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
	
	private final GraphApi graphApi;
	private final RestTemplate restTemplate;

	public AddressTemplate(GraphApi graphApi, RestTemplate restTemplate,
			boolean isAuthorizedForUser) {
		super(isAuthorizedForUser);
		this.graphApi = graphApi;
		this.restTemplate = restTemplate;
	}

	@Override
	public void postAddress(List<Address> list) {
		// A null or empty list sends no request.
		if(list==null||list.size()==0){
			return;
		}
		Map<String,Object> javabean=new HashMap<String, Object>();
		javabean.put("list", list);
		String json=new JSONSerializer().exclude("*.class").deepSerialize(javabean);
		graphApi.jsonPost("address", json);
	}

	@Override
	public List<Address> findAddressesByAreaNameAndTagsAndUpdatedTimeGreaterThen(
			String areaName, Set<String> tags, Date lastUpdatedTime) {
		// Returns null, not an empty list, without any request when area or tags are missing, so
		// callers must null-check.
		if(areaName==null||tags==null||tags.size()==0){
			return null;
		}
		MultiValueMap<String, String> parameters=new LinkedMultiValueMap<String, String>();
		parameters.set("find", "ByAreaNameLikeAndTags");
		parameters.set("areaName", areaName);
		// Without a time the updatedTime parameter is left out rather than sent empty.
		if(lastUpdatedTime!=null){
			parameters.set("updatedTime", df.format(lastUpdatedTime));
		}
		// Joins tags with commas in the Set's iteration order: tags a and b become "a,b" or "b,a",
		// and a single tag has no comma.
		String t = "";
		int n = 0;
		for (String s : tags) {
			if (n != 0) {
				t += ",";
			}
			t += s;
			n++;
		}
		parameters.set("tags", t);
		return graphApi.jsonGetForList("address", Address.class, parameters);
	}
	@Override
	public List<Address> findAddressesByAreaNameAndTagsAndCategoryEquals(
			String areaName,String category) {
		if(areaName==null||category==null){
			return null;
		}
		MultiValueMap<String, String> parameters=new LinkedMultiValueMap<String, String>();
		parameters.set("find", "ByAreaNameLikeAndCategoryEquals");
		parameters.set("areaName", areaName);
		parameters.set("category", category);
		return graphApi.jsonGetForList("address", Address.class, parameters);
		
	}

	 
}
