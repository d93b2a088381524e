package com.norvorio.user.service;

import come.on.domain.Feedback;

import java.util.List;

public interface FeedbackService {
	List<Feedback> findFeedbacks();

	void deleteAllFeedbacks();

	/**
	 * Returns the Feedback built from the given message and app name.
	 */
	Feedback sendFeedback(String message, String appName);

}
