/*
 * Gets a device access token by serializing the whole AndroidDevice to JSON, dropping class
 * fields. The JSON is POSTed to "androidDevice/accessToken" and the response is bound to a String.
 */
package come.on.api.impl;

import come.on.api.AndroidDeviceApi;
import come.on.api.GraphApi;
import come.on.domain.AndroidDevice;

import flexjson.JSONSerializer;

import org.springframework.web.client.RestTemplate;

public class AndroidDeviceTemplate extends AbstractBaseApi implements
		AndroidDeviceApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;
	
	 public AndroidDeviceTemplate(GraphApi graphApi, RestTemplate restTemplate,
	            boolean isAuthorizedForUser) {
	        super(isAuthorizedForUser);
	        this.graphApi = graphApi;
	        this.restTemplate = restTemplate;
	    }


	@Override
	public String getDeviceAccessToken(AndroidDevice device) {
		// device must be non-null; without a telephony device id no request is sent and null comes
		// back.
		if(device.getTelephony_deviceId()==null){
			return null;
		}
		String json=new JSONSerializer().exclude("*.class").deepSerialize(device);
		return graphApi.jsonPostForObject("androidDevice/accessToken", String.class,
				json);
	}

}
