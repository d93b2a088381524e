/*
 * Declares sending a feedback message for an app, fetching replies for earlier feedbacks, and
 * access to the underlying RestTemplate.
 */
package come.on.api;

import come.on.domain.Feedback;

import java.util.List;

import org.springframework.web.client.RestTemplate;

public interface FeedbackApi {

    Feedback sendFeedback(String message, String appName);

    List<Feedback> getReply(List<Feedback> feedbacks);

    RestTemplate getRestTemplate();
}
