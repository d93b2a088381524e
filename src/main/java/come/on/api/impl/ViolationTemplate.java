/*
 * Asks the violation endpoint for a car's violations in one area and turns known server error
 * messages into typed exceptions. The request body holds the area name plus the whole Car object,
 * serialized deeply by flexjson so the car's nested fields go along with it. Any
 * UncategorizedApiException from the call is matched by its message text to one of five specific
 * exceptions, or becomes ParserException otherwise.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.ViolationApi;
import come.on.api.exception.AreaNotSupportException;
import come.on.api.exception.EngineNumberRequiredException;
import come.on.api.exception.FrameNumberRequiredException;
import come.on.api.exception.ParserException;
import come.on.api.exception.PlateNumberRequiredException;
import come.on.api.exception.RegisterNumberRequiredException;
import come.on.domain.Car;
import come.on.domain.Violation;

import flexjson.JSONSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.social.UncategorizedApiException;
import org.springframework.web.client.RestTemplate;

public class ViolationTemplate extends
		AbstractBaseApi implements ViolationApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;

    public ViolationTemplate(GraphApi graphApi, RestTemplate restTemplate, boolean isAuthorizedForUser) {
    	super(isAuthorizedForUser);
        this.graphApi = graphApi;
        this.restTemplate = restTemplate;
    }	
    
    @Override
	public List<Violation> findViolationsByCarAndAreaName(Car car, String areaName) throws AreaNotSupportException, PlateNumberRequiredException, EngineNumberRequiredException, FrameNumberRequiredException, RegisterNumberRequiredException, ParserException {
    	// Called outside the try block, so anything it throws skips the message translation below.
    	requireAuthorization();		
        try {
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("areaName", areaName);
            map.put("car", car);
            
            String requestBody = new JSONSerializer().exclude("*.class").deepSerialize(map);
            return graphApi.jsonPostForList("violation", Violation.class, requestBody);
        } catch (UncategorizedApiException e) {
            // The checks run in this order and the first phrase found wins. A message containing
            // none of the five phrases, such as a plain server error, becomes ParserException. No
            // new exception keeps the original as its cause, so only its type tells the caller
            // what went wrong.
            if (e.getMessage().contains("the violation request for this area has not support yet")) {
                throw new AreaNotSupportException();
            } else if (e.getMessage().contains("the plate number is required")) {
                throw new PlateNumberRequiredException();
            } else if (e.getMessage().contains("the engine number is required")) {
            	throw new EngineNumberRequiredException();
            } else if (e.getMessage().contains("the frame number is required")) {
            	throw new FrameNumberRequiredException();
            } else if (e.getMessage().contains("the register number is required")) {
            	throw new RegisterNumberRequiredException();
            } else {
            	throw new ParserException();
            }   
        }
    }
}
