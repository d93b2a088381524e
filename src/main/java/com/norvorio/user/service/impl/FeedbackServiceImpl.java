/*
 * Syncs user feedback with the remote FeedbackApi and caches it in SQLite. Feedback rows form a
 * two-level tree. A parent_id of 0 or null marks a top-level message, and any other value points
 * at the id of the message being replied to. findFeedbacks sends the local unreplied top-level
 * messages to the server and stores any returned replies it does not already hold. It then
 * rebuilds the tree from the database. Every database access goes through a fresh FeedbackHelp,
 * whose methods each open and close the database.
 */
package com.norvorio.user.service.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvorio.user.service.FeedbackService;
import com.norvorio.user.util.TimeHelp;

import come.on.api.FeedbackApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.Feedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackServiceImpl extends BaseServiceImpl implements
		FeedbackService {

	public FeedbackServiceImpl(Context context) {
		super(context);
	}

	protected static final int database_version = 1;
	protected static final String database_name = "Feedback";

	/**
	 * Goes through FeedbackHelp.deleteAll, which removes only rows whose message is not null.
	 */
	@Override
	public void deleteAllFeedbacks() {
		getFeedbackHelp().deleteAll();
	}

	@Override
	public List<Feedback> findFeedbacks() {
		// The steps run in a fixed order: ask the server about unreplied top-level feedback, store
		// new replies, then read everything back. This way the returned tree already includes
		// replies fetched in this call.
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		FeedbackApi feedbackApi = new ICarTemplate(accessToken)
				.getFeedbackApi();

		List<Feedback> unrepliedFeedbacks = getFeedbackHelp()
				.findFeedbacksByParentIsNullAndRepliedFalse();

		// A reply is inserted only if no row with its id exists yet. This keeps repeated calls
		// from storing the same reply twice, even though the table itself enforces no uniqueness.
		List<Feedback> feedbackHasReplay = feedbackApi.getReply(unrepliedFeedbacks);
		for (Feedback remoteFeedback : feedbackHasReplay) {
			if (getFeedbackHelp().findFeedbackById(remoteFeedback.getId()) == null) {
				getFeedbackHelp().insert(remoteFeedback);
			}
		}

		// Top-level rows come back newest first, and each is then given its direct children.
		List<Feedback> localAllFeedbacks = getFeedbackHelp()
				.findFeedbacksByParentIsNull();

		// A reply stored with parent_id 7 is returned by findFeedbacksByParentIdEquals(7) and
		// attached to feedback 7. Only one level of children is loaded. Each lookup builds a new
		// helper and reopens the database.
		for (Feedback fb : localAllFeedbacks) {
			List<Feedback> lcs = getFeedbackHelp()
					.findFeedbacksByParentIdEquals(fb.getId());
			fb.setChildren(lcs);
		}

		return localAllFeedbacks;
	}

	public FeedbackHelp getFeedbackHelp() {
		return new FeedbackHelp(context, database_name, null, database_version);
	}

	/**
	 * Stores the server's answer locally only when it is not null. The result is returned as-is,
	 * so callers must handle null.
	 */
	@Override
	public Feedback sendFeedback(String message, String appName) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		FeedbackApi feedbackApi = new ICarTemplate(accessToken)
				.getFeedbackApi();

		Feedback feedback = feedbackApi.sendFeedback(message, appName);
		if (feedback != null) {
			getFeedbackHelp().insert(feedback);
		}

		return feedback;
	}

	public static class FeedbackHelp extends SQLiteOpenHelper {

		public FeedbackHelp(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		private static final String table_name = "Feedback";

		private static final String col_id = "id";
		private static final String col_version = "version";
		private static final String col_createdTime = "createdTime";
		private static final String col_message = "message";
		private static final String col_parent_id = "parent_id";
		private static final String col_replied = "replied";
		private static final String col_showPeopleName = "showPeopleName";

		/**
		 * No key or unique constraint is declared. Duplicate ids are kept out only by the id check
		 * in findFeedbacks.
		 */
		public static final String create_table = "CREATE TABLE " + table_name
				+ " (" + col_id + " INTEGER, " + col_version + " TEXT, "
				+ col_createdTime + " TEXT, "
				+ " " + col_message + "  TEXT, "
				+ col_parent_id + " INTEGER, " + col_replied + " INTEGER, "
				+ col_showPeopleName + " TEXT );";

		/**
		 * The filter only skips rows with a null message, so it clears nearly every stored
		 * feedback.
		 */
		public void deleteAll() {
			SQLiteDatabase database = getWritableDatabase();
			database.delete(table_name, col_message + " is not null",
					new String[] {});
			database.close();
		}

		/**
		 * Returns the first matching row, or null when none match.
		 */
		public Feedback findFeedbackById(Long id) {
			SQLiteDatabase db = getReadableDatabase();
			Feedback feedback = null;
			Cursor cursor = db.rawQuery("SELECT * from " + table_name
					+ " where " + col_id + " =? ", new String[] { id + "" });
			if (cursor != null && cursor.moveToFirst()) {
				feedback = getFeedback(cursor);
			}
			cursor.close();
			db.close();
			return feedback;
		}

		/**
		 * Returns direct children in whatever order SQLite yields, because no ORDER BY is given.
		 * The list is empty when there are none.
		 */
		public List<Feedback> findFeedbacksByParentIdEquals(Long parentId) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * from " + table_name
					+ " where " + col_parent_id + "=? ",
					new String[] { parentId + "" });
			List<Feedback> Feedbacks = new ArrayList<Feedback>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					Feedback Feedback = getFeedback(cursor);
					Feedbacks.add(Feedback);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return Feedbacks;
		}

		/**
		 * Matches both 0 and null parent_id, since insert writes 0 for feedback without a parent.
		 */
		public List<Feedback> findFeedbacksByParentIsNull() {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * from " + table_name
					+ " where " + col_parent_id + "= 0 or " + col_parent_id + " is null ORDER BY " + col_createdTime + " DESC ", new String[] {});
			List<Feedback> Feedbacks = new ArrayList<Feedback>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					Feedback Feedback = getFeedback(cursor);
					Feedbacks.add(Feedback);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return Feedbacks;
		}

		/**
		 * Same top-level filter as findFeedbacksByParentIsNull, limited to rows stored with
		 * replied = 0, which insert writes for isReplied() false.
		 */
		public List<Feedback> findFeedbacksByParentIsNullAndRepliedFalse() {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * from " + table_name
					+ " where (" + col_parent_id + "= 0 or " + col_parent_id + " is null ) and " + col_replied + " = 0  ORDER BY " + col_createdTime + " DESC ", new String[] {});
			List<Feedback> Feedbacks = new ArrayList<Feedback>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					Feedback Feedback = getFeedback(cursor);
					Feedbacks.add(Feedback);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return Feedbacks;
		}

		/**
		 * Rebuilds a Feedback from the current cursor row. A parent_id of 0 becomes a null parent.
		 * Any other value becomes a stub Feedback that carries only that id, not the parent's
		 * message or other fields.
		 */
		private Feedback getFeedback(Cursor cursor) {
			long id = cursor.getLong(cursor.getColumnIndex(col_id));
			int version = cursor.getInt(cursor.getColumnIndex(col_version));
			String createdTime = cursor.getString(cursor
					.getColumnIndex(col_createdTime));
			String message = cursor.getString(cursor.getColumnIndex(col_message));
			String showPeopleName = cursor.getString(cursor
					.getColumnIndex(col_showPeopleName));
			long parent_id = cursor.getLong(cursor
					.getColumnIndex(col_parent_id));
			int replied = cursor.getInt(cursor.getColumnIndex(col_replied));

			Feedback parent = null;
			if (parent_id != 0) {
				parent = new Feedback();
				parent.setId(parent_id);
			}

			Feedback feedback = new Feedback();
			feedback.setCreatedTime(TimeHelp
					.getDateFromDateTimeString(createdTime));
			feedback.setId(id);
			feedback.setVersion(version);
			feedback.setMessage(message);
			feedback.setShowPeopleName(showPeopleName);
			feedback.setParent(parent);
			// Any nonzero stored value reads back as replied; insert only ever writes 1 or 0.
			if (replied == 0) {
				feedback.setReplied(false);
			} else {
				feedback.setReplied(true);
			}
			return feedback;
		}

		/**
		 * Writes a feedback without a parent as parent_id 0, so the top-level queries find it.
		 * Returns the SQLite row id, or -1 on failure.
		 */
		public long insert(Feedback feedback) {
			SQLiteDatabase database = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(col_id, feedback.getId());
			values.put(col_version, feedback.getVersion());
			values.put(col_createdTime,
					TimeHelp.getDateTimeString(feedback.getCreatedTime()));
			values.put(col_message, feedback.getMessage());
			values.put(col_showPeopleName, feedback.getShowPeopleName());
			values.put(col_replied, feedback.isReplied() ? 1 : 0);

			if (feedback.getParent() == null) {
				values.put(col_parent_id, 0);
			} else {
				values.put(col_parent_id, feedback.getParent().getId());
			}

			long id = database.insert(table_name, null, values);
			database.close();
			return id;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(create_table);
		}

		/**
		 * Raising database_version drops the table, so all cached feedback is lost.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + table_name);
			onCreate(db);
		}
	}

}
