/*
 * Keeps a local SQLite table of cars keyed by uuid and tracks what still has to go to CarApi
 * through the syncStatus and syncDeleted flags. CarServiceImpl sets those flags on create, update
 * and delete, then hands the rows to the nested CarHelp, which maps Car to ContentValues and
 * cursor rows back to Car. Once it has a non-empty token, syncCars sends the rows whose syncStatus
 * is stored as 1, along with the newest local updatedTime, and upserts each returned car by uuid.
 * Every service method builds a fresh CarHelp, and each CarHelp query or write opens and closes
 * its own connection.
 */
package com.norvorio.user.service.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvorio.user.service.CarService;
import com.norvorio.user.util.TimeHelp;

import come.on.api.CarApi;
import come.on.api.exception.AccessTokenRequiredException;
import come.on.api.impl.ICarTemplate;
import come.on.domain.Car;
import come.on.domain.SyncDeleted;
import come.on.domain.SyncStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class CarServiceImpl extends BaseServiceImpl implements CarService {

	protected static final int database_version = 1;
	/**
	 * The database file is named Car, the same text as CarHelp's table name.
	 */
	protected static final String database_name = "Car";

	/**
	 * Creates a new helper per call. SQLiteOpenHelper runs onCreate or onUpgrade on the first
	 * connection it opens when the file is new or its version differs.
	 */
	private CarHelp getCarHelp() {
		return new CarHelp(context, database_name, null, database_version);
	}

	public CarServiceImpl(Context context) {
		super(context);
	}

	@Override
	public void createCar(Car car) {
		// A new car starts as changed and not deleted, so it is picked up for sync. The random
		// uuid becomes its local key, while id and updatedTime are stored as the caller left them.
		car.setSyncStatus(SyncStatus.change);
		car.setSyncDeleted(SyncDeleted.no);
		car.setUuid(UUID.randomUUID().toString());
		car.setCreatedTime(new Date());
		getCarHelp().insert(car);
	}

	@Override
	public void deleteAll() {
		getCarHelp().deleteAll();
	}

	@Override
	public void deleteCar(Car car) {
		// cars never synced to the server are removed locally, others are
		// marked as deleted for the next sync
		if (car.getId() == null || car.getId().intValue() == 0) {
			// Treating id 0 like null also covers rows read back with a NULL id, because a SQLite
			// cursor's getLong returns 0 for NULL.
			getCarHelp().delete(car);
		} else {
			car.setSyncDeleted(SyncDeleted.yes);
			car.setSyncStatus(SyncStatus.change);
			updateCar(car);
		}
	}

	@Override
	public List<Car> findCars() {
		// Only rows stored with syncDeleted 0 come back, so soft-deleted cars are hidden.
		List<Car> cars = getCarHelp().findCarsBySyncDeletedEquals0();
		return cars;
	}

	@Override
	public List<Car> findCarsByPlateNumberLike(String plateNumber) {
		List<Car> cars = getCarHelp().findCarsByPlateNumberLikeAndSyncDeletedEquals0(
				plateNumber);
		return cars;
	}

	@Override
	public List<Car> syncCars() throws AccessTokenRequiredException {

		// An empty token stops the sync with AccessTokenRequiredException before any database read
		// or api call.
		String accessToken = "";
		if (accessToken.equals("")) {
			throw new AccessTokenRequiredException();
		}

		CarApi carApi = new ICarTemplate(accessToken).getCarApi();

		// Reads the newest stored updatedTime (null for an empty table) and the rows with
		// syncStatus stored as 1, then passes both to syncMyCars.
		Date lastUpdatedTime = getCarHelp().findLastUpdatedTime();
		List<Car> data = getCarHelp().findCarsBySyncStatusEquals1();
		List<Car> list = carApi.syncMyCars(data, lastUpdatedTime);
		// Each returned car is upserted by uuid: it is looked up first, then inserted when absent
		// or overwritten in full when present, each step on a new helper. Returned cars must carry
		// both sync flags, because insert and update call getValue on them. A null or empty list
		// writes nothing and is returned as is.
		if (list != null && list.size() > 0) {
			for (Car car : list) {
				Car c = getCarHelp().findCarByUuid(car.getUuid());
				if (c == null) {
					getCarHelp().insert(car);
				} else {
					getCarHelp().update(car);
				}
			}
		}
		return list;
	}

	@Override
	public void updateCar(Car car) {
		// Only noChange is raised to change; any other status is kept. The write matches by uuid,
		// so a car whose uuid has no row changes nothing and is not inserted.
		if (car.getSyncStatus() == SyncStatus.noChange) {
			car.setSyncStatus(SyncStatus.change);
		}
		getCarHelp().update(car);
	}

	/**
	 * Owns the Car table's schema, column mapping, reads and writes. createdTime and updatedTime
	 * are stored as text through TimeHelp's date-time helpers and registerDate through its
	 * date-only helpers, so each write must use the same format as its matching read.
	 */
	public static class CarHelp extends SQLiteOpenHelper {

		private static final String table_name = "Car";

		private static final String col_id = "id";
		private static final String col_version = "version";
		private static final String col_createdTime = "createdTime";
		private static final String col_updatedTime = "updatedTime";
		private static final String col_syncStatus = "syncStatus";
		private static final String col_syncDeleted = "syncDeleted";
		private static final String col_uuid = "uuid";
		private static final String col_carOwnerName = "carOwnerName";
		private static final String col_carName = "carName";
		private static final String col_plateNumber = "plateNumber";
		private static final String col_engineNumber = "engineNumber";
		private static final String col_frameNumber = "frameNumber";
		private static final String col_registerNumber = "registerNumber";
		private static final String col_registerDate = "registerDate";
		private static final String col_description = "description";
		private static final String col_carModelNumber = "carModelNumber";
		private static final String col_engineModelNumber = "engineModelNumber";
		private static final String col_typeCode = "typeCode";
		private static final String col_registerAreaName = "registerAreaName";
		private static final String col_contactPeopleName = "contactPeopleName";
		private static final String col_contactPhoneNumber = "contactPhoneNumber";
		private static final String col_contactAddress = "contactAddress";
		private static final String col_censusRegisterAreaName = "censusRegisterAreaName";

		/**
		 * uuid is NOT NULL and the primary key, so a second row with the same uuid is rejected. id
		 * has no uniqueness constraint and may be NULL.
		 */
		public static final String create_table = "CREATE TABLE "
				+ table_name + " ("
				+ col_id + " INTEGER, "
				+ col_version + " TEXT, "
				+ col_createdTime + " TEXT, "
				+ col_updatedTime + " TEXT, "
				+ col_syncStatus + " INTEGER, "
				+ col_syncDeleted + " INTEGER, "
				+ col_uuid + " TEXT NOT NULL, "
				+ col_carOwnerName + " TEXT, "
				+ col_carName + " TEXT, "
				+ col_plateNumber + " TEXT, "
				+ col_engineNumber + " TEXT, "
				+ col_frameNumber + " TEXT, "
				+ col_registerNumber + " TEXT, "
				+ col_registerDate + " TEXT, "
				+ col_description + " TEXT, "
				+ col_carModelNumber + " TEXT, "
				+ col_engineModelNumber + " TEXT, "
				+ col_typeCode + " TEXT, "
				+ col_registerAreaName + " TEXT, "
				+ col_contactPeopleName + " TEXT, "
				+ col_contactPhoneNumber + " TEXT, "
				+ col_contactAddress + " TEXT, "
				+ col_censusRegisterAreaName + " TEXT, "
				+ "PRIMARY KEY(" + col_uuid + ")"
				+ ");";

		public CarHelp(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		public void delete(Car car) {
			SQLiteDatabase db = this.getWritableDatabase();
			// Deletes by uuid only; if no row matches, nothing happens and no error is raised.
			db.delete(table_name, col_uuid + "=?",
					new String[] { car.getUuid() });
			db.close();
		}

		public void deleteAll() {
			SQLiteDatabase db = this.getWritableDatabase();
			// uuid is declared NOT NULL, so this condition matches every row and empties the
			// table.
			db.delete(table_name, col_uuid + " IS NOT NULL", new String[] {});
			db.close();
		}

		public Car findCarByUuid(String uuid) {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM " + table_name + " where "
					+ col_uuid + " =? ", new String[] { uuid });
			Car car = null;
			if (c != null && c.moveToFirst()) {
				car = getCar(c);
			}
			c.close();
			db.close();
			return car;
		}

		public List<Car> findCarsByPlateNumberLikeAndSyncDeletedEquals0(
				String query) {
			SQLiteDatabase db = this.getReadableDatabase();
			// The argument is wrapped in % on both sides, so A1 matches XA12. Any % or _ inside it
			// still act as wildcards, SQLite's LIKE ignores ASCII case, and a null query becomes
			// the pattern %null% through string concatenation.
			Cursor c = db.rawQuery("SELECT * from " + table_name + " where "
					+ col_plateNumber + " like ? and "
					+ col_syncDeleted + "=0 ORDER BY " + col_createdTime
					+ " DESC ", new String[] { "%" + query + "%" });
			List<Car> list = new ArrayList<Car>();
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getCar(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		public List<Car> findCarsBySyncDeletedEquals0() {
			SQLiteDatabase db = this.getReadableDatabase();
			// Sorts on the stored createdTime text, not on a parsed date.
			Cursor c = db.rawQuery("SELECT * from " + table_name + " where "
					+ col_syncDeleted + "=0 ORDER BY " + col_createdTime
					+ " DESC", new String[] {});
			List<Car> list = new ArrayList<Car>();
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getCar(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		public List<Car> findCarsBySyncStatusEquals1() {
			SQLiteDatabase db = this.getReadableDatabase();
			// Selects the rows that syncCars sends, by the raw stored syncStatus value 1.
			Cursor c = db.rawQuery("SELECT * from " + table_name + " where "
					+ col_syncStatus + " = 1", new String[] {});
			List<Car> list = new ArrayList<Car>();
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getCar(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		public Date findLastUpdatedTime() {
			SQLiteDatabase db = this.getReadableDatabase();
			// SQLite sorts NULL below every value, so a null updatedTime comes back only when no
			// row has one; an empty table gives a null date.
			Cursor c = db.rawQuery("SELECT " + col_updatedTime + " from "
					+ table_name + " ORDER BY " + col_updatedTime + " DESC"
					+ " LIMIT 1", new String[] {});
			Date date = null;
			if (c != null && c.moveToFirst()) {
				String updatedTime = c.getString(c
						.getColumnIndex(col_updatedTime));
				date = TimeHelp.getDateFromDateTimeString(updatedTime);
			}
			c.close();
			db.close();
			return date;
		}

		/**
		 * Rebuilds a Car from the current cursor row by column name. The flags go back through
		 * SyncStatus.get and SyncDeleted.get, and the three dates through the TimeHelp parsers
		 * that match the formats that insert and update write.
		 */
		private Car getCar(Cursor c) {
			long id = c.getLong(c.getColumnIndex(col_id));
			int version = c.getInt(c.getColumnIndex(col_version));
			String createdTime = c.getString(c
					.getColumnIndex(col_createdTime));
			String updatedTime = c.getString(c
					.getColumnIndex(col_updatedTime));
			int syncStatus = c.getInt(c.getColumnIndex(col_syncStatus));
			int syncDeleted = c.getInt(c.getColumnIndex(col_syncDeleted));
			String uuid = c.getString(c.getColumnIndex(col_uuid));
			String carOwnerName = c.getString(c
					.getColumnIndex(col_carOwnerName));
			String typeCode = c.getString(c.getColumnIndex(col_typeCode));
			String registerAreaName = c.getString(c
					.getColumnIndex(col_registerAreaName));
			String carName = c.getString(c.getColumnIndex(col_carName));
			String plateNumber = c.getString(c
					.getColumnIndex(col_plateNumber));
			String engineNumber = c.getString(c
					.getColumnIndex(col_engineNumber));
			String frameNumber = c.getString(c
					.getColumnIndex(col_frameNumber));
			String registerNumber = c.getString(c
					.getColumnIndex(col_registerNumber));
			String registerDate = c.getString(c
					.getColumnIndex(col_registerDate));
			String description = c.getString(c
					.getColumnIndex(col_description));
			String carModelNumber = c.getString(c
					.getColumnIndex(col_carModelNumber));
			String engineModelNumber = c.getString(c
					.getColumnIndex(col_engineModelNumber));
			String contactPeopleName = c.getString(c
					.getColumnIndex(col_contactPeopleName));
			String contactPhoneNumber = c.getString(c
					.getColumnIndex(col_contactPhoneNumber));
			String contactAddress = c.getString(c
					.getColumnIndex(col_contactAddress));
			String censusRegisterAreaName = c.getString(c
					.getColumnIndex(col_censusRegisterAreaName));

			Car car = new Car();
			car.setId(id);
			car.setVersion(version);
			car.setCreatedTime(TimeHelp
					.getDateFromDateTimeString(createdTime));
			car.setUpdatedTime(TimeHelp
					.getDateFromDateTimeString(updatedTime));
			car.setSyncStatus(SyncStatus.get(syncStatus));
			car.setSyncDeleted(SyncDeleted.get(syncDeleted));
			car.setUuid(uuid);
			car.setCarOwnerName(carOwnerName);
			car.setTypeCode(typeCode);
			car.setRegisterAreaName(registerAreaName);
			car.setCarName(carName);
			car.setPlateNumber(plateNumber);
			car.setEngineNumber(engineNumber);
			car.setFrameNumber(frameNumber);
			car.setRegisterNumber(registerNumber);
			car.setRegisterDate(TimeHelp
					.getDateFromDateString(registerDate));
			car.setDescription(description);
			car.setCarModelNumber(carModelNumber);
			car.setEngineModelNumber(engineModelNumber);
			car.setContactPeopleName(contactPeopleName);
			car.setContactPhoneNumber(contactPhoneNumber);
			car.setContactAddress(contactAddress);
			car.setCensusRegisterAreaName(censusRegisterAreaName);

			return car;
		}

		/**
		 * Writes every column, including a null id as NULL, and needs non-null sync flags. Returns
		 * the new row id, or -1 when SQLiteDatabase.insert fails, as it does on a duplicate uuid.
		 */
		public long insert(Car car) {
			SQLiteDatabase db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(col_id, car.getId());
			values.put(col_version, car.getVersion());
			values.put(col_createdTime, TimeHelp.getDateTimeString(car
					.getCreatedTime()));
			values.put(col_updatedTime, TimeHelp.getDateTimeString(car
					.getUpdatedTime()));
			values.put(col_syncStatus, car.getSyncStatus().getValue());
			values.put(col_syncDeleted, car.getSyncDeleted().getValue());
			values.put(col_uuid, car.getUuid());
			values.put(col_carOwnerName, car.getCarOwnerName());
			values.put(col_typeCode, car.getTypeCode());
			values.put(col_registerAreaName, car.getRegisterAreaName());
			values.put(col_carName, car.getCarName());
			values.put(col_plateNumber, car.getPlateNumber());
			values.put(col_engineNumber, car.getEngineNumber());
			values.put(col_frameNumber, car.getFrameNumber());
			values.put(col_registerNumber, car.getRegisterNumber());
			values.put(col_registerDate,
					TimeHelp.getDateString(car.getRegisterDate()));
			values.put(col_description, car.getDescription());
			values.put(col_carModelNumber, car.getCarModelNumber());
			values.put(col_engineModelNumber, car.getEngineModelNumber());
			values.put(col_contactPeopleName, car.getContactPeopleName());
			values.put(col_contactPhoneNumber, car.getContactPhoneNumber());
			values.put(col_contactAddress, car.getContactAddress());
			values.put(col_censusRegisterAreaName,
					car.getCensusRegisterAreaName());

			long rowId = db.insert(table_name, null, values);
			db.close();
			return rowId;
		}

		// Called when the database is created for the first time. This is where
		// the
		// creation of tables and the initial population of the tables should
		// happen.
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(create_table);
		}

		// Called when the database needs to be upgraded. The implementation
		// should use this method to drop tables, add tables, or do anything
		// else it needs to upgrade to the new schema version.
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table and all its rows, including changes not yet
			// synced, then recreates it empty.
			db.execSQL("DROP TABLE IF EXISTS " + table_name);
			onCreate(db);
		}

		/**
		 * Rewrites every column of the row with this uuid and returns the number of rows changed,
		 * 0 or 1 because uuid is the primary key. Nothing is inserted when no row matches.
		 */
		public int update(Car car) {
			SQLiteDatabase db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(col_id, car.getId());
			values.put(col_version, car.getVersion());
			values.put(col_createdTime, TimeHelp.getDateTimeString(car
					.getCreatedTime()));
			values.put(col_updatedTime, TimeHelp.getDateTimeString(car
					.getUpdatedTime()));
			values.put(col_syncStatus, car.getSyncStatus().getValue());
			values.put(col_syncDeleted, car.getSyncDeleted().getValue());
			values.put(col_uuid, car.getUuid());
			values.put(col_carOwnerName, car.getCarOwnerName());
			values.put(col_typeCode, car.getTypeCode());
			values.put(col_registerAreaName, car.getRegisterAreaName());
			values.put(col_carName, car.getCarName());
			values.put(col_plateNumber, car.getPlateNumber());
			values.put(col_engineNumber, car.getEngineNumber());
			values.put(col_frameNumber, car.getFrameNumber());
			values.put(col_registerNumber, car.getRegisterNumber());
			values.put(col_registerDate,
					TimeHelp.getDateString(car.getRegisterDate()));
			values.put(col_description, car.getDescription());
			values.put(col_carModelNumber, car.getCarModelNumber());
			values.put(col_engineModelNumber, car.getEngineModelNumber());
			values.put(col_contactPeopleName, car.getContactPeopleName());
			values.put(col_contactPhoneNumber, car.getContactPhoneNumber());
			values.put(col_contactAddress, car.getContactAddress());
			values.put(col_censusRegisterAreaName,
					car.getCensusRegisterAreaName());

			int rows = db.update(table_name, values, col_uuid + "=?",
					new String[] { car.getUuid() });
			db.close();
			return rows;
		}

	}

}
