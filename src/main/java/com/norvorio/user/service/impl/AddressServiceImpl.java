/*
 * Implements AddressService over the remote address API reached through ICarTemplate, and nests a
 * SQLiteOpenHelper that keeps an Address table on the device. The helper maps each Address to a
 * row and back, storing times as strings through TimeHelp and coordinates as DOUBLE columns; each
 * of its data methods opens a database handle and closes it before returning. The three interface
 * methods each build a new ICarTemplate with an empty string and call the remote API without going
 * through the local table.
 */
package com.norvorio.user.service.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norvorio.user.service.AddressService;
import com.norvorio.user.util.TimeHelp;

import come.on.api.AddressApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.Address;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AddressServiceImpl extends BaseServiceImpl implements
		AddressService {
	/**
	 * File name and schema version passed to each AddressHelp; raising the version makes onUpgrade
	 * drop and recreate the table, so stored rows are lost.
	 */
	protected static final String database_name = "Address";
	protected static final int database_version = 1;

	/**
	 * Keeps Address rows in one table keyed by id; insert, update, delete and the finders each
	 * obtain their own database handle and close it before returning, so no handle outlives a
	 * call.
	 */
	public static class AddressHelp extends SQLiteOpenHelper {
		private static final String table_name = "Address";
		private static final String col_id = "id";
		private static final String col_version = "version";
		private static final String col_createdTime = "createdTime";
		private static final String col_updatedTime = "updatedTime";
		private static final String col_areaName = "areaName";
		private static final String col_name = "name";
		private static final String col_address = "address";
		private static final String col_phoneNumber = "phoneNumber";
		private static final String col_workingTime = "workingTime";
		private static final String col_longitude = "longitude";
		private static final String col_latitude = "latitude";
		/**
		 * id is the primary key, so a second insert with an id already stored fails; version is
		 * declared TEXT but read back with getInt, times are TEXT, and the two coordinates are
		 * DOUBLE.
		 */
		public static final String create_table = "CREATE TABLE " + table_name
				+ " (" + col_id + " INTEGER, " + col_version + " TEXT, "
				+ col_createdTime + " TEXT, " + col_updatedTime + " TEXT, "
				+ col_areaName + " TEXT, " + col_name + " TEXT, "
				+ col_address + " TEXT, " + col_phoneNumber + " TEXT, "
				+ col_workingTime + " TEXT, " + col_longitude + " DOUBLE, "
				+ col_latitude + " DOUBLE, " + "PRIMARY KEY(" + col_id
				+ ")"  + ");";

		public AddressHelp(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Writes every Address field into a new row and returns SQLiteDatabase.insert's result:
		 * the new row id, or -1 when the insert fails, for example on a duplicate id.
		 */
		public long insert(Address address) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues key = new ContentValues();
			key.put(col_id, address.getId());
			key.put(col_version, address.getVersion());
			key.put(col_createdTime,
					TimeHelp.getDateTimeString(address.getCreatedTime()));
			key.put(col_updatedTime,
					TimeHelp.getDateTimeString(address.getUpdatedTime()));
			key.put(col_areaName, address.getAreaName());
			key.put(col_name, address.getName());
			key.put(col_address, address.getAddress());
			key.put(col_phoneNumber, address.getPhoneNumber());
			key.put(col_workingTime, address.getWorkingTime());
			key.put(col_longitude, address.getLongitude());
			key.put(col_latitude, address.getLatitude());
			long id = db.insert(table_name, null, key);
			db.close();
			return id;
		}

		/**
		 * Rewrites all columns, id included, of the row whose id matches and returns how many rows
		 * changed; it never inserts, so an id not stored gives 0.
		 */
		public int update(Address address) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues key = new ContentValues();
			key.put(col_id, address.getId());
			key.put(col_version, address.getVersion());
			key.put(col_createdTime,
					TimeHelp.getDateTimeString(address.getCreatedTime()));
			key.put(col_updatedTime,
					TimeHelp.getDateTimeString(address.getUpdatedTime()));
			key.put(col_areaName, address.getAreaName());
			key.put(col_name, address.getName());
			key.put(col_address, address.getAddress());
			key.put(col_phoneNumber, address.getPhoneNumber());
			key.put(col_workingTime, address.getWorkingTime());
			key.put(col_longitude, address.getLongitude());
			key.put(col_latitude, address.getLatitude());
			// The id is bound as text by appending an empty string, so an id of 42 is passed as
			// "42".
			int count = db.update(table_name, key, col_id + "=?",
					new String[] { address.getId() + "" });
			db.close();
			return count;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs when the database file is first created and builds its only table.
			db.execSQL(create_table);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
			// Any version increase drops the table and recreates it empty, discarding stored
			// addresses rather than carrying them over.
			db.execSQL("DROP TABLE IF EXISTS " + table_name);
			onCreate(db);
		}

		/**
		 * Returns every row whose areaName contains the argument, as a new list that is empty, not
		 * null, when nothing matches.
		 */
		public List<Address> findAddresssByAreaName(String areaName) {
			SQLiteDatabase db = getReadableDatabase();
			String where = "SELECT * from " + table_name + " where "
					+ col_areaName + " " + "like" + " ? ";
			// Wrapping the argument in % makes this a substring match; % or _ inside the argument
			// still act as wildcards, and a null areaName yields the pattern "%null%".
			Cursor c = db.rawQuery(where, new String[] { "%" + areaName + "%" });
			List<Address> addresss = new ArrayList<Address>();

			// moveToFirst is false on an empty result, which skips the loop and leaves the list
			// empty.
			if (c != null && c.moveToFirst()) {
				do {
					addresss.add(getAddress(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return addresss;
		}

		/**
		 * Builds an Address from the cursor's current row, so the caller must already have moved
		 * the cursor onto a row; columns are found by name, which the SELECT * queries supply.
		 */
		private Address getAddress(Cursor c) {
			long id = c.getLong(c.getColumnIndex(col_id));
			// The column is TEXT, and getInt converts a stored numeric string such as "3" to 3.
			int version = c.getInt(c.getColumnIndex(col_version));
			String createdTime = c.getString(c.getColumnIndex(col_createdTime));
			String updatedTime = c.getString(c.getColumnIndex(col_updatedTime));
			String areaName = c.getString(c.getColumnIndex(col_areaName));
			String name = c.getString(c.getColumnIndex(col_name));
			String address = c.getString(c.getColumnIndex(col_address));
			String phoneNumber = c.getString(c.getColumnIndex(col_phoneNumber));
			String workingTime = c.getString(c.getColumnIndex(col_workingTime));
			double longitude = c.getDouble(c.getColumnIndex(col_longitude));
			double latitude = c.getDouble(c.getColumnIndex(col_latitude));
			Address add = new Address();
			add.setId(id);
			add.setVersion(version);
			// The stored time strings are turned back into Date values through TimeHelp.
			add.setCreatedTime(TimeHelp.getDateFromDateTimeString(createdTime));
			add.setUpdatedTime(TimeHelp.getDateFromDateTimeString(updatedTime));
			add.setAreaName(areaName);
			add.setName(name);
			add.setAddress(address);
			add.setPhoneNumber(phoneNumber);
			add.setWorkingTime(workingTime);
			// a stored 0 means no coordinate
			add.setLongitude(longitude==0?null:longitude);
			// Latitude follows the same zero rule, so a point exactly on the equator (latitude
			// 0.0) comes back with a null latitude.
			add.setLatitude(latitude==0?null:latitude);
			return add;
		}

		/**
		 * Looks up one row by an id given as a string; returns null when no row matches, otherwise
		 * the single row, as id is the primary key.
		 */
		public Address findAddressById(String id) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM " + table_name + " where "
					+ col_id + " =? ", new String[] { id });
			Address Address = null;
			if (c != null && c.moveToFirst()) {
				Address = getAddress(c);
			}
			c.close();
			db.close();
			return Address;
		}

		/**
		 * Removes the row with this address's id; an id not stored simply removes nothing.
		 */
		public void delete(Address address) {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(table_name, col_id + "=?",
					new String[] { address.getId() + "" });
			db.close();
		}

		/**
		 * Returns the updatedTime of the row whose stored text sorts last, or null when the table
		 * is empty. The sort compares strings, not dates, and NULL values sort after all others
		 * under DESC, so such a row is picked only if every updatedTime is NULL.
		 */
		public Date findLastUpdatedTime() {
			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery("SELECT " + col_updatedTime + " from "
					+ table_name + " ORDER BY " + col_updatedTime
					+ " DESC LIMIT 1", new String[] {});
			Date datetime = null;
			if (c != null && c.moveToFirst()) {
				String updatedTime = c.getString(c
						.getColumnIndex(col_updatedTime));
				datetime = TimeHelp.getDateFromDateTimeString(updatedTime);
			}
			c.close();
			db.close();
			return datetime;
		}
	}

	/**
	 * The Context is kept through BaseServiceImpl; its inherited context field is what
	 * getAddressHelp passes to each new helper.
	 */
	public AddressServiceImpl(Context context) {
		super(context);
	}

	/**
	 * Creates a new helper on every call, each one opening the same database file at the same
	 * version.
	 */
	private AddressHelp getAddressHelp() {
		return new AddressHelp(context, database_name, null, database_version);
	}

	/**
	 * Asks the remote API for addresses by area and tags, passing null as the third argument; any
	 * exception is logged and swallowed, so a failure gives the caller null instead of an
	 * exception.
	 */
	@Override
	public List<Address> findAddressesByAreaNameAndTagsAndUpdatedTimeGreaterThen(
			String areaName, Set<String> tags) {
		List<Address> response = null;
		try {
			response = new ICarTemplate("").getAddressApi()
					.findAddressesByAreaNameAndTagsAndUpdatedTimeGreaterThen(
							areaName, tags, null);
		} catch (java.lang.Exception e) {
			Log.e("address service", "get error ", e);
		}
		return response;
	}

	/**
	 * Sends the list through the remote API with no exception handling, so any failure reaches the
	 * caller.
	 */
	@Override
	public void postAddress(List<Address> addresses) {
		AddressApi temp = new ICarTemplate("").getAddressApi();
		temp.postAddress(addresses);
	}

	/**
	 * Passes straight through to the remote API; unlike the tag lookup, exceptions are not caught
	 * here.
	 */
	@Override
	public List<Address> findAddressesByAreaNameAndTagsAndCategoryEquals(
			String areaName, String category) {
		AddressApi temp = new ICarTemplate("").getAddressApi();
		return temp.findAddressesByAreaNameAndTagsAndCategoryEquals(areaName,
				category);
	}
}
