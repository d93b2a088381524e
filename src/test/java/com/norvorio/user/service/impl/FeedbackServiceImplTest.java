/*
 * Builds a small feedback thread through FeedbackHelp: two top-level messages and a reply to the
 * first. It then checks that top-level and reply queries split them by parent, that the unanswered
 * query keeps only top-level messages with replied false, and that deleteAllFeedbacks empties the
 * table.
 */
package com.norvorio.user.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import come.on.domain.Feedback;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackServiceImplTest {

	private final FeedbackServiceImpl service = new FeedbackServiceImpl(RuntimeEnvironment.getApplication());

	/**
	 * Ids are set by hand so the parent links and assertions can name them.
	 */
	private Feedback store(long id, Feedback parent, boolean replied, long createdTime) {
		Feedback feedback = new Feedback();
		feedback.setId(id);
		feedback.setMessage("message " + id);
		feedback.setParent(parent);
		feedback.setReplied(replied);
		feedback.setCreatedTime(new Date(createdTime));
		service.getFeedbackHelp().insert(feedback);
		return feedback;
	}

	@Test
	public void threadsKeepTopLevelMessagesAndTheirReplies() {
		FeedbackServiceImpl.FeedbackHelp help = service.getFeedbackHelp();
		Feedback answered = store(1, null, true, 1000000000000L);
		store(2, null, false, 1200000000000L);
		store(3, answered, false, 1100000000000L);

		List<Feedback> threads = help.findFeedbacksByParentIsNull();
		assertEquals(2, threads.size());
		// Message 2 is the newer top-level one, so newest-first order puts it before message 1.
		assertEquals(2L, (long) threads.get(0).getId());
		assertNull(threads.get(0).getParent());

		List<Feedback> replies = help.findFeedbacksByParentIdEquals(1L);
		assertEquals(1, replies.size());
		assertEquals("message 3", replies.get(0).getMessage());
		// The reply's parent is read back as a Feedback carrying the stored id.
		assertEquals(1L, (long) replies.get(0).getParent().getId());

		// only unanswered top-level messages are sent to ask for replies
		List<Feedback> unanswered = help.findFeedbacksByParentIsNullAndRepliedFalse();
		assertEquals(1, unanswered.size());
		assertEquals(2L, (long) unanswered.get(0).getId());
		assertEquals("message 1", help.findFeedbackById(1L).getMessage());

		service.deleteAllFeedbacks();
		assertTrue(help.findFeedbacksByParentIsNull().isEmpty());
	}
}
