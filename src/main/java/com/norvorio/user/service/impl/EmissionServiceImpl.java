/*
 * Keeps a local SQLite cache of emission records and serves searches from it. findEmissionRemote
 * asks the remote EmissionApi for the emission matching a car and stores the answer through
 * EmissionHelp. The two find methods then read that cache back. Every database access goes through
 * a fresh EmissionHelp, which opens the database, runs one statement and closes it again. The
 * remote call reports its outcome as a nullable string resource id rather than returning the
 * record.
 */
package com.norvorio.user.service.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvorio.user.R;
import com.norvorio.user.service.EmissionService;
import com.norvorio.user.util.TimeHelp;

import come.on.api.EmissionApi;
import come.on.api.exception.NotFoundException;
import come.on.api.impl.ICarTemplate;
import come.on.domain.Car;
import come.on.domain.Emission;
import come.on.domain.EmissionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmissionServiceImpl extends BaseServiceImpl implements
		EmissionService {

	public EmissionServiceImpl(Context context) {
		super(context);
	}

	/**
	 * Raising this number makes EmissionHelp.onUpgrade drop and recreate the table, so every
	 * cached emission is lost on the first open after the change.
	 */
	protected static final int database_version = 1;
	protected static final String database_name = "Emission";

	/**
	 * Returns null when the emission was fetched and stored. It returns R.string.search_no_result
	 * when the API throws NotFoundException, and R.string.search_fail for any other exception,
	 * including one thrown by the local insert.
	 */
	@Override
	public Integer findEmissionRemote(Car car) {
		// Unlike the other services here, this one does not read the device access token before
		// building the ICarTemplate.
		EmissionApi emissionApi = new ICarTemplate("").getEmissionApi();
		Integer result = null;
		try {
			Emission emission = emissionApi.findEmissionByCar(car);
			// Stamping the fetch time matters because both local queries sort by createdTime
			// descending, so the newest lookup comes first.
			emission.setCreatedTime(new Date());
			getEmissionHelp().insert(emission);
		} catch (NotFoundException ex) {
			// This catch must stay ahead of the general Exception catch; Java rejects a subclass
			// catch that is placed after its superclass.
			result = R.string.search_no_result;
		} catch (Exception ex) {
			result = R.string.search_fail;
		}

		return result;
	}

	/**
	 * Answers only from the local cache; nothing is fetched remotely here.
	 */
	@Override
	public List<Emission> findEmissionsByCarModelNumberOrEngineModelNumber(
			String query) {
		return getEmissionHelp()
				.findEmissionsByCarModelNumberLikeOrEngineModelNumberLike(
						query);
	}

	/**
	 * Builds a new helper on each call. This is safe only because every EmissionHelp method closes
	 * the database it opened.
	 */
	private EmissionHelp getEmissionHelp() {
		return new EmissionHelp(context, database_name, null, database_version);
	}

	@Override
	public List<Emission> findEmissions() {
		return getEmissionHelp().getEmissions();
	}

	public static class EmissionHelp extends SQLiteOpenHelper {

		public EmissionHelp(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		private static final String table_name = "Emission";

		private static final String col_id = "id";
		private static final String col_version = "version";
		private static final String col_createdTime = "createdTime";
		private static final String col_updatedTime = "updatedTime";
		private static final String col_type = "type";
		private static final String col_carModelNumber = "carModelNumber";
		private static final String col_engineModelNumber = "engineModelNumber";
		private static final String col_companyName = "companyName";

		/**
		 * The table has no primary key or unique constraint, so storing the same emission twice
		 * leaves two rows, and both appear in later results.
		 */
		public static final String create_table = "CREATE TABLE " + table_name
				+ " (" + col_id + " INTEGER, " + col_version + " TEXT, "
				+ col_createdTime + " TEXT, " + col_updatedTime + " TEXT, "
				+ col_type + " INTEGER, " + col_carModelNumber + " TEXT, "
				+ col_engineModelNumber + " TEXT, " + col_companyName
				+ " TEXT );";

		/**
		 * Wraps the key in % wildcards and binds it to both placeholders, so a key of "B12"
		 * matches "AB123" in either model-number column. Any % or _ inside the key also act as
		 * wildcards.
		 */
		public List<Emission> findEmissionsByCarModelNumberLikeOrEngineModelNumberLike(
				String key) {
			SQLiteDatabase database = getReadableDatabase();
			String pattern = "%" + key + "%";
			Cursor cursor = database.rawQuery("SELECT * from " + table_name
					+ " where " + col_carModelNumber + " like ? or " + col_engineModelNumber + " like ? ORDER BY " + col_createdTime + " DESC",
					new String[] { pattern, pattern });

			List<Emission> emissions = new ArrayList<Emission>();
			// moveToFirst is false for an empty result, which leaves the returned list empty.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					Emission emission = getEmission(cursor);
					emissions.add(emission);
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
			return emissions;

		}

		/**
		 * Looks up each column by name, so the order of columns in SELECT * does not matter.
		 * Stored time strings are turned back into dates through TimeHelp.
		 */
		private Emission getEmission(Cursor cursor) {
			long id = cursor.getLong(cursor.getColumnIndex(col_id));
			int version = cursor.getInt(cursor.getColumnIndex(col_version));
			String createdTime = cursor.getString(cursor
					.getColumnIndex(col_createdTime));
			String updatedTime = cursor.getString(cursor
					.getColumnIndex(col_updatedTime));
			int type = cursor.getInt(cursor.getColumnIndex(col_type));
			String carModelNumber = cursor.getString(cursor
					.getColumnIndex(col_carModelNumber));
			String engineModelNumber = cursor.getString(cursor
					.getColumnIndex(col_engineModelNumber));
			String companyName = cursor.getString(cursor
					.getColumnIndex(col_companyName));
			Emission emission = new Emission();
			emission.setId(id);
			emission.setVersion(version);
			emission.setCreatedTime(TimeHelp
					.getDateFromDateTimeString(createdTime));
			emission.setUpdatedTime(TimeHelp
					.getDateFromDateTimeString(updatedTime));
			// insert stores getType().getValue(), and this line maps that integer back through
			// EmissionType.get.
			emission.setType(EmissionType.get(type));
			emission.setCarModelNumber(carModelNumber);
			emission.setEngineModelNumber(engineModelNumber);
			emission.setCompanyName(companyName);
			return emission;
		}

		/**
		 * Returns every cached row, newest first. createdTime is a TEXT column, so the order
		 * follows string comparison of the TimeHelp date-time format.
		 */
		public List<Emission> getEmissions() {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database.rawQuery("SELECT * from " + table_name
					+ " ORDER BY " + col_createdTime + " DESC ", new String[] {});

			List<Emission> emissions = new ArrayList<Emission>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					Emission emission = getEmission(cursor);
					emissions.add(emission);
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
			return emissions;
		}

		/**
		 * Returns the SQLite row id from SQLiteDatabase.insert, or -1 if the insert fails. That
		 * row id is separate from the emission's own id column.
		 */
		public long insert(Emission emission) {
			SQLiteDatabase database = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(col_id, emission.getId());
			values.put(col_version, emission.getVersion());
			values.put(col_createdTime,
					TimeHelp.getDateTimeString(emission.getCreatedTime()));
			values.put(col_updatedTime,
					TimeHelp.getDateTimeString(emission.getUpdatedTime()));
			values.put(col_type, emission.getType().getValue());
			values.put(col_carModelNumber, emission.getCarModelNumber());
			values.put(col_engineModelNumber, emission.getEngineModelNumber());
			values.put(col_companyName, emission.getCompanyName());

			long id = database.insert(table_name, null, values);
			database.close();
			return id;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(create_table);
		}

		/**
		 * Makes no attempt to migrate: the old table and its rows are discarded and an empty table
		 * is created.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + table_name);
			onCreate(db);
		}
	}

}
