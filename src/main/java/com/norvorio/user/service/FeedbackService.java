package com.norvorio.user.service;

import come.on.domain.Feedback;

import java.util.List;

public interface FeedbackService {
	List<Feedback> findFeedbacks();

	void deleteAllFeedbacks();

	/**
	 * Returns the Feedback built from the given content and contact.
	 */
	Feedback sendFeedback(String content, String contact);

}
