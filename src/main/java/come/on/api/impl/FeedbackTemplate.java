/*
 * Sends feedback and fetches replies through GraphApi, using flexjson with class fields dropped. A
 * new message is wrapped in a map with message and appName keys and POSTed to "feedback". Replies
 * come from POSTing the earlier Feedback list to "feedback/reply". The RestTemplate is only handed
 * back through getRestTemplate.
 */
package come.on.api.impl;

import come.on.api.FeedbackApi;
import come.on.api.GraphApi;
import come.on.domain.Feedback;

import flexjson.JSONSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.client.RestTemplate;

public class FeedbackTemplate extends AbstractBaseApi implements FeedbackApi {

	private final GraphApi graphApi;
    private final RestTemplate restTemplate;
	
	 public FeedbackTemplate(GraphApi graphApi, RestTemplate restTemplate,
	            boolean isAuthorizedForUser) {
	        super(isAuthorizedForUser);
	        this.graphApi = graphApi;
	        this.restTemplate = restTemplate;
	    }


	@Override
	public Feedback sendFeedback(String message,String appName) {
		// A map, rather than a Feedback object, yields a body holding just the two keys message
		// and appName.
		Map<String,Object> javabean=new HashMap<String, Object>();
		javabean.put("message", message);
		javabean.put("appName", appName);
		String json=new JSONSerializer().exclude("*.class").deepSerialize(javabean);
		return graphApi.jsonPostForObject("feedback", Feedback.class,
				json);
	}
	
	@Override
	public List<Feedback> getReply(List<Feedback> feedbacks) {
		// The whole list is sent as one JSON array, and the response is bound to a new list of
		// Feedback.
		String json=new JSONSerializer().exclude("*.class").deepSerialize(feedbacks);
		return graphApi.jsonPostForList("feedback/reply", Feedback.class,
				json);
	}

	@Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}
}
