/*
 * Searches products by area together with either a tag set or a category, sending GETs to product
 * with a find parameter that names the kind of search. Missing arguments make either method return
 * null rather than an empty list, and no request is sent. Neither method calls
 * requireAuthorization.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.ProductApi;
import come.on.domain.Product;

import java.util.List;
import java.util.Set;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class ProductTemplate extends
		AbstractBaseApi implements ProductApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public ProductTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	

	@Override
	public List<Product> findProductsByAreaNameLikeAndTags(String areaName, Set<String> tags) {
		List<Product> result = null;
		
		// A null or empty tag set returns null, so the tags parameter sent is never empty.
		if(areaName == null || tags == null || tags.size() == 0){
			return null;
		}
		
		MultiValueMap<String, String> parameters = new LinkedMultiValueMap<String, String>();
		parameters.set("find", "ByAreaNameLikeAndTags");
		parameters.set("areaName", areaName);
		// Joins the tags with commas, adding a separator before every tag except the first:
		// {"a","b"} gives "a,b". The order follows the Set's iteration order.
		String temp = "";
		int index = 0;
		for(String s : tags){
			if(index != 0){
				temp += ",";
			}
			temp += s;
			index++;
		}
		
		parameters.set("tags", temp);
		
		result = graphApi.jsonGetForList("product", Product.class, parameters);
		return result;
	}

	@Override
	public List<Product> findProductsByAreaNameLikeAndCategoryEquals(
			String areaName, String category) {
		List<Product> result = null;
		
		if(areaName == null || category == null){
			return null;
		}
		
		MultiValueMap<String, String> parameters = new LinkedMultiValueMap<String, String>();
		parameters.set("find", "ByAreaNameLikeAndCategoryEquals");
		parameters.set("areaName", areaName);
		parameters.set("category", category);
		
		result = graphApi.jsonGetForList("product", Product.class, parameters);
		return result;
	}

}
