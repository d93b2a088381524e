/*
 * Implements car calls through GraphApi, with requireAuthorization() run first in each method
 * before any serialization or request. Writes serialize the Car with flexjson, dropping class
 * fields, and POST or PUT it to "car". Reads and deletes use "car/{id}" or the user-scoped
 * "me/cars" paths. Sync posts the local cars with a timestamp to "me/cars/sync".
 */
package come.on.api.impl;

import come.on.api.CarApi;
import come.on.api.GraphApi;
import come.on.api.json.Page;
import come.on.api.json.SyncList;
import come.on.domain.Car;

import flexjson.JSONSerializer;

import java.util.Date;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class CarTemplate extends AbstractBaseApi implements CarApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;
	
	 public CarTemplate(GraphApi graphApi, RestTemplate restTemplate,
	            boolean isAuthorizedForUser) {
	        super(isAuthorizedForUser);
	        this.graphApi = graphApi;
	        this.restTemplate = restTemplate;
	    }


	@Override
	public Car createCar(Car car) {
		requireAuthorization();
		String json=new JSONSerializer().exclude("*.class").deepSerialize(car);
		return graphApi.jsonPostForObject("car", Car.class,
				json);
	}
	 
	@Override
	public void deleteCar(Long carId) {
		requireAuthorization();
		// The id is concatenated into the path, so 42 gives "car/42" and a null id gives
		// "car/null".
		graphApi.jsonDelete("car/" + carId);	
	}

	@Override
	public void deleteMyCars(){
		requireAuthorization();
		graphApi.jsonDelete("me/cars");
	}
	
	@Override
	public Car getCar(Long carId) {
		requireAuthorization();
		return graphApi.jsonGetForObject("car/" + carId, Car.class,
				new LinkedMultiValueMap<String, String>());
	}

	@Override
	public Page<Car> getMyCars(Integer offset, Integer limit) {
		requireAuthorization();
		MultiValueMap<String, String> map=new LinkedMultiValueMap<String, String>();
		// The Integers become strings by concatenation: offset 20 and limit 10 send "20" and "10",
		// and a null Integer is sent as "null".
		map.set("offset", offset+"");
		map.set("limit", limit+"");
		return graphApi.jsonGetForPage("me/cars", Car.class,
				map);	
	}

	@Override
	public List<Car> syncMyCars(List<Car> mine, Date lastUpdatedTime) {
		requireAuthorization();
		// Wraps the local cars and lastUpdatedTime in a SyncList so both travel in one JSON body;
		// the reply is read as a list of Car.
		SyncList<Car> sync = new SyncList<Car>(lastUpdatedTime, mine);
		String json=new JSONSerializer().exclude("*.class").deepSerialize(sync);
		return graphApi.jsonPostForList("me/cars/sync", Car.class,
				json);	
	}
 

	@Override
	public void updateCar(Car car){
		requireAuthorization();
		String json=new JSONSerializer().exclude("*.class").deepSerialize(car);
		graphApi.jsonPut("car", json);
	}



}
