/*
 * Looks up the emission data for a car by serializing the whole Car to JSON, dropping class
 * fields. The JSON is POSTed to "emission" and the reply is bound to Emission.
 */
package come.on.api.impl;

import come.on.api.EmissionApi;
import come.on.api.GraphApi;
import come.on.api.exception.NotFoundException;
import come.on.domain.Car;
import come.on.domain.Emission;

import flexjson.JSONSerializer;

import org.springframework.web.client.RestTemplate;

public class EmissionTemplate extends AbstractBaseApi implements EmissionApi{

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;
	
	 public EmissionTemplate(GraphApi graphApi, RestTemplate restTemplate,
	            boolean isAuthorizedForUser) {
	        super(isAuthorizedForUser);
	        this.graphApi = graphApi;
	        this.restTemplate = restTemplate;
	    }


	@Override
	public Emission findEmissionByCar(Car car) throws NotFoundException {
		// Runs first, so nothing is serialized or sent unless the authorization step returns
		// normally.
		requireAuthorization();
		String json=new JSONSerializer().exclude("*.class").deepSerialize(car);
		return graphApi.jsonPostForObject("emission", Emission.class,
				json);
	}

}
