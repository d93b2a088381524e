/*
 * Serves violation records: local reads and deletes go to a SQLite table through the nested
 * ViolationHelp, and the remote lookup goes through ViolationApi. Every local call builds a fresh
 * helper with getViolationHelp. Each helper method opens the database, runs one query or write,
 * and closes it before returning, so no connection is kept between calls. Rows become Violation
 * objects in getViolation. Timestamps are stored as text and converted by TimeHelp in both
 * directions, and the status is stored as its integer value.
 */
package com.norvorio.user.service.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvorio.user.service.ViolationService;
import com.norvorio.user.util.TimeHelp;

import come.on.api.ViolationApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.Car;
import come.on.domain.Violation;
import come.on.domain.ViolationStatus;

import java.util.ArrayList;
import java.util.List;

public class ViolationServiceImpl extends BaseServiceImpl implements ViolationService {

	public ViolationServiceImpl(Context context) {
		super(context);
	}

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table together
	 * with every stored violation.
	 */
	protected static final int database_version = 1;
	protected static final String database_name = "Violation";

	@Override
	public List<Violation> findViolationsByPlateNumberLike(String plateNumber) {
		return getViolationHelp().findViolationsByPlateNumberLike(plateNumber);
	}



	@Override
	public List<Violation> findViolations() {
		return getViolationHelp().getViolations();
	}

	@Override
	public void deleteAll() {
		getViolationHelp().deleteAll();
	}


	/**
	 * Results come straight from the API call and are never written to the local table.
	 */
	@Override
	public List<Violation> findViolaitonsRemote(Car car, String searchAreaName) {
		ViolationApi violationApi = new ICarTemplate("").getViolationApi();
		return violationApi.findViolationsByCarAndAreaName(car, searchAreaName);
	}

	
	/**
	 * A new helper is built on every call, but all of them share the same database name and
	 * version, and so the same file.
	 */
	public ViolationHelp getViolationHelp(){
		return new ViolationHelp(context,database_name,null,database_version);
	}
	
	public static class ViolationHelp extends SQLiteOpenHelper {
		public ViolationHelp(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		private static final String table_name = "Violation";
		/**
		 * This is the schema run by onCreate. Because id is the primary key, inserting a violation
		 * whose id is already stored fails, and insert then returns -1.
		 */
		public static final String create_table = "CREATE TABLE " + table_name
				+ " (" + "id INTEGER, " 
				+ "version TEXT, "
				+ "createdTime TEXT, "
				+ "updatedTime TEXT, "
				+ "plateNumber TEXT, "
				+ "bussinessNumber TEXT, "
				+ "violationTime TEXT, "
				+ "violateionAddress TEXT, "
				+ "fineContent TEXT, "
				+ "fineCode TEXT, "
				+ "fine INTEGER, "
				+ "officeName TEXT, "
				+ "status INTEGER, "
				+ "PRIMARY KEY(id)" + ");";

		private static final String col_id = "id";
		private static final String col_version = "version";
		private static final String col_createdTime = "createdTime";
		private static final String col_updatedTime = "updatedTime";
		private static final String col_plateNumber = "plateNumber";
		private static final String col_bussinessNumber = "bussinessNumber";
		private static final String col_violationTime = "violationTime";
		/**
		 * The schema spells this column violateionAddress, and this constant must match that
		 * spelling for both reads and writes.
		 */
		private static final String col_violationAddress = "violateionAddress";
		private static final String col_fineContent = "fineContent";
		private static final String col_fineCode = "fineCode";
		private static final String col_fine = "fine";
		private static final String col_officeName = "officeName";
		private static final String col_status = "status";

		public void deleteAll() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(table_name, "", new String[] {});
			db.close();
		}

		
		
		public List<Violation> findViolationsByPlateNumberLike(String plateNumber) {
			SQLiteDatabase db = this.getReadableDatabase();
			// The plate number is wrapped in % on both sides, so it matches anywhere in the stored
			// plate: "A12" finds "XA123". createdTime is a TEXT column, so the newest-first order
			// is a string comparison.
			Cursor c = db
					.rawQuery("SELECT * from " + table_name + " where  "+col_plateNumber+" like ? ORDER BY "+col_createdTime+" DESC", new String[] { "%" + plateNumber + "%" });
			List<Violation> list = new ArrayList<Violation>();
			// moveToFirst is false for an empty result, so a query with no rows gives an empty
			// list, not null.
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getViolation(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		
		/**
		 * Each column is looked up by name, so the order of columns in the table does not matter.
		 * Only the current row is read, and the cursor is not moved.
		 */
		private Violation getViolation(Cursor c) {
			long id = c.getLong(c.getColumnIndex(col_id));
			int version = c.getInt(c.getColumnIndex(col_version));
			String createdTime = c.getString(c.getColumnIndex(col_createdTime));
			String updatedTime = c.getString(c.getColumnIndex(col_updatedTime));
			String plateNumber = c.getString(c.getColumnIndex(col_plateNumber));
			String bussinessNumber = c.getString(c.getColumnIndex(col_bussinessNumber));
			String violationTime = c.getString(c.getColumnIndex(col_violationTime));
			String violateionAddress = c.getString(c.getColumnIndex(col_violationAddress));
			String fineContent = c.getString(c.getColumnIndex(col_fineContent));
			String fineCode = c.getString(c.getColumnIndex(col_fineCode));
			int fine = c.getInt(c.getColumnIndex(col_fine));
			String officeName = c.getString(c.getColumnIndex(col_officeName));
			int status = c.getInt(c.getColumnIndex(col_status));
			
			
			Violation violation = new Violation();
			violation.setId(id);
			violation.setVersion(version);
			violation.setCreatedTime(TimeHelp.getDateFromDateTimeString(createdTime));
			violation.setUpdatedTime(TimeHelp.getDateFromDateTimeString(updatedTime));
			violation.setPlateNumber(plateNumber);
			violation.setBussinessNumber(bussinessNumber);
			violation.setViolationTime(TimeHelp.getDateFromDateTimeString(violationTime));
			violation.setViolationAddress(violateionAddress);
			violation.setFineContent(fineContent);
			violation.setFineCode(fineCode);
			violation.setFine(fine);
			violation.setOfficeName(officeName);
			// The stored integer is turned back into a status here, matching the getValue written
			// by insert.
			violation.setStatus(ViolationStatus.get(status));
			return violation;
		}

		public List<Violation> getViolations() {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db
					.rawQuery("SELECT * from " + table_name + " ORDER BY "+col_createdTime+" DESC", new String[] {});
			List<Violation> list = new ArrayList<Violation>();
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getViolation(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		/**
		 * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails.
		 */
		public long insert(Violation violation) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(col_id, violation.getId());
			values.put(col_version, violation.getVersion());
			values.put(col_createdTime,
					TimeHelp.getDateTimeString(violation.getCreatedTime()));
			values.put(col_updatedTime,
					TimeHelp.getDateTimeString(violation.getUpdatedTime()));
			values.put(col_plateNumber, violation.getPlateNumber());
			values.put(col_bussinessNumber, violation.getBussinessNumber());
			values.put(col_violationTime,TimeHelp.getDateTimeString(violation.getViolationTime()));
			values.put(col_violationAddress, violation.getViolationAddress());
			values.put(col_fineContent, violation.getFineContent());
			values.put(col_fineCode, violation.getFineCode());
			values.put(col_fine, violation.getFine());
			values.put(col_officeName, violation.getOfficeName());
			// getStatus must not be null, because its value is read directly here.
			values.put(col_status, violation.getStatus().getValue());
			long result = db.insert(table_name, null, values);
			db.close();
			return result;
		}

		

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(create_table);
		}

		/**
		 * Any version change discards all stored violations and starts again with an empty table.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + table_name);
			onCreate(db);
		}
	}

}
