/*
 * Stores the user's cars in a CarInfo table and maps its rows to CarInfo objects. One shared
 * helper comes from getInstance, and every method opens the database, runs a single statement and
 * closes it again. insert hands back a stored object by reading the highest-id row through
 * findLastCarInfo. update and delete both select their row by id.
 */
package com.norvorio.user.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvorio.user.model.CarInfo;
import com.norvorio.user.sqlite.base.BaseSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class CarInfoSQLiteHelper extends BaseSQLiteHelper {

	/**
	 * Created on the first getInstance call and reused afterwards, so the context passed to later
	 * calls is ignored.
	 */
	private static CarInfoSQLiteHelper dbHelper;

	public CarInfoSQLiteHelper(Context context) {
		super(context, database_name, null, database_version);
	}

	public static CarInfoSQLiteHelper getInstance(Context context) {
		if(dbHelper == null) {
			dbHelper = new CarInfoSQLiteHelper(context);
		}
		return dbHelper;
	}
	
	protected static final int database_version = 1;
	/**
	 * The file is named ZhizunArea even though it holds the CarInfo table.
	 */
	protected static final String database_name = "ZhizunArea";

	public void delete(CarInfo carInfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The id is bound as a string argument. If no row has that id, the table is left
		// unchanged.
		db.delete(table_name, "id=?", new String[] { carInfo.getId() + "" });
		db.close();
	}

	public void deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(table_name, null, null);
		db.close();
	}

	public List<CarInfo> findCarInfos() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Rows come back with the highest id first, so ids 1, 5 and 3 are returned as 5, 3, 1.
		Cursor c = db.rawQuery("SELECT * from " + table_name
				+ " order by id desc", new String[] {});
		List<CarInfo> list = new ArrayList<CarInfo>();
		if (c != null && c.moveToFirst()) {
			do {
				list.add(getCarInfo(c));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return list;
	}
	
	public CarInfo findLastCarInfo() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * from " + table_name
				+ " order by id desc limit 1", new String[] {});
		CarInfo carInfo = null;
		// With limit 1 the loop body runs at most once, and an empty table leaves carInfo null.
		if (c != null && c.moveToFirst()) {
			do {
				carInfo = getCarInfo(c);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return carInfo;
	}

	private CarInfo getCarInfo(Cursor c) {
		int id = c.getInt(c.getColumnIndex(col_id));
		String violationSearchArea = c.getString(c
				.getColumnIndex(col_violationSearchArea));
		String plateNumber = c.getString(c.getColumnIndex(col_plateNumber));
		String engineNumber = c.getString(c.getColumnIndex(col_engineNumber));
		String frameNumber = c.getString(c.getColumnIndex(col_frameNumber));

		CarInfo carInfo = new CarInfo();
		carInfo.setId(id);
		carInfo.setViolationSearchArea(violationSearchArea);
		carInfo.setPlateNumber(plateNumber);
		carInfo.setEngineNumber(engineNumber);
		carInfo.setFrameNumber(frameNumber);
		return carInfo;
	}

	/**
	 * Returns the row with the highest id, not the row matching the inserted id. For example,
	 * inserting id 2 while id 9 exists returns the car with id 9.
	 */
	public CarInfo insert(CarInfo carInfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(col_id, carInfo.getId());
		values.put(col_violationSearchArea, carInfo.getViolationSearchArea());
		values.put(col_plateNumber, carInfo.getPlateNumber());
		values.put(col_engineNumber, carInfo.getEngineNumber());
		values.put(col_frameNumber, carInfo.getFrameNumber());
		// The result of insert is not checked. On a duplicate id nothing is written, and the
		// highest-id row is still returned.
		db.insert(table_name, null, values);
		db.close();
		return findLastCarInfo();
	}

	private static final String table_name = "CarInfo";
	public static final String create_table = "CREATE TABLE " + table_name
			+ " (" + "id INTEGER, " + "violationSearchArea TEXT, "
			+ "plateNumber TEXT, " + "engineNumber TEXT, "
			+ "frameNumber TEXT, " + "PRIMARY KEY(id)" + ");";

	private static final String col_id = "id";
	private static final String col_violationSearchArea = "violationSearchArea";
	private static final String col_plateNumber = "plateNumber";
	private static final String col_engineNumber = "engineNumber";
	private static final String col_frameNumber = "frameNumber";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(create_table);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade deletes every stored car.
		db.execSQL("DROP TABLE IF EXISTS " + table_name);
		onCreate(db);
	}

	public int update(CarInfo carInfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(col_id, carInfo.getId());
		values.put(col_violationSearchArea, carInfo.getViolationSearchArea());
		values.put(col_plateNumber, carInfo.getPlateNumber());
		values.put(col_engineNumber, carInfo.getEngineNumber());
		values.put(col_frameNumber, carInfo.getFrameNumber());
		// Returns how many rows were changed, which is 0 when no row has this id. A missing row is
		// not inserted.
		int count = db.update(table_name, values, "id=?",
				new String[] { "" + carInfo.getId() });
		db.close();
		return count;
	}

}
