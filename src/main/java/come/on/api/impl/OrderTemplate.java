/*
 * Creates, lists, cancels and confirms orders for the signed-in user through GraphApi, and each
 * method calls requireAuthorization first. New orders are posted as JSON to me/order. Cancel and
 * confirm are posted to me/order/operate, and the two bodies differ only in the operate field.
 * Listing is a GET on me/order with an apiVersion parameter. Some invalid inputs return null
 * before any request is made, as noted on each method.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.OrderApi;
import come.on.domain.Order;

import flexjson.JSONSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class OrderTemplate extends
		AbstractBaseApi implements OrderApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public OrderTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	
    
    @Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

    @Override
	public Order createOrder(List<String> businessNumbers, String contactPeopleName, String contactPhoneNumber, String contactAddress, String contactMessage){
    	requireAuthorization();		

		Order result = null;
		
		// An empty list returns null and no request is sent; a null list throws
		// NullPointerException here, because size() is called on it.
		if(businessNumbers.size() == 0){
			return null;
		}
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("businessNumbers", businessNumbers);
		map.put("contactPeopleName", contactPeopleName);
		map.put("contactPhoneNumber", contactPhoneNumber);
		map.put("contactAddress", contactAddress);
		map.put("contactMessage", contactMessage);
		
		// deepSerialize is needed so the businessNumbers list is written into the body as a JSON
		// array, for example ["B1","B2"]; flexjson's shallow serialize leaves collections out.
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		result = graphApi.jsonPostForObject("me/order", Order.class, requestBody);
		return result;
	} 
    
    @Override
	public List<Order> findMyOrders(){
    	requireAuthorization();		

		List<Order> result = null;
		MultiValueMap<String, String> parameters = new LinkedMultiValueMap<String, String>();
		// 2+"" turns the int into the string "2", so the request carries apiVersion=2.
		parameters.add("apiVersion", 2+"");
		result = graphApi.jsonGetForList("me/order", Order.class, parameters);
		return result;
    }
    
    @Override
	public Order cancelOrderItem(String orderNumber, String businessNumber){
    	requireAuthorization();     
        
        Order result = null;
        
        // If either identifier is null the method returns null and sends nothing; no other check
        // is made.
        if(orderNumber == null || businessNumber == null){
            return null;
        }
        
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("orderNumber", orderNumber);
        map.put("businessNumber", businessNumber);
        map.put("operate", "cancel");
        
        String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
        result = graphApi.jsonPostForObject("me/order/operate", Order.class, requestBody);
        return result;
    } 
    
    @Override
	public Order confirmOrderItem(String orderNumber, String businessNumber){
    	requireAuthorization();
    	
    	Order result = null;
    	
    	if(orderNumber == null || businessNumber == null){
    		return null;
    	}
    	
    	Map<String,Object> map = new HashMap<String, Object>();
		map.put("orderNumber", orderNumber);
		map.put("businessNumber", businessNumber);
		map.put("operate", "confirm");
		
		String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
		result = graphApi.jsonPostForObject("me/order/operate", Order.class, requestBody);
    	return result;
    } 
}
