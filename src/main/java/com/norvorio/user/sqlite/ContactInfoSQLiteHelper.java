/*
 * Keeps contact details in a ContactInfo table and converts its rows to ContactInfo objects.
 * getInstance hands out one shared helper, and each method opens the database for a single
 * statement and closes it before returning. insert returns the row with the highest id through
 * findLastContactInfo, while update and delete target the row whose id matches the given object.
 */
package com.norvorio.user.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvorio.user.model.ContactInfo;
import com.norvorio.user.sqlite.base.BaseSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoSQLiteHelper extends BaseSQLiteHelper {

	/**
	 * Built lazily by the first getInstance call; the context given to any later call is not used.
	 */
	private static ContactInfoSQLiteHelper dbHelper;

	public ContactInfoSQLiteHelper(Context context) {
		super(context, database_name, null, database_version);
	}

	public static ContactInfoSQLiteHelper getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new ContactInfoSQLiteHelper(context);
		}
		return dbHelper;
	}

	protected static final int database_version = 1;
	protected static final String database_name = "ContactInfo";

	public void delete(ContactInfo contactInfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes only the row with this id. An id that is not stored changes nothing.
		db.delete(table_name, "id=?", new String[] { contactInfo.getId() + "" });
		db.close();
	}

	public void deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(table_name, null, null);
		db.close();
	}

	public List<ContactInfo> findContactInfos() {
		SQLiteDatabase db = this.getReadableDatabase();
		// The list is ordered by descending id, and an empty table gives an empty list.
		Cursor c = db.rawQuery("SELECT * from " + table_name
				+ " order by id desc", new String[] {});
		List<ContactInfo> list = new ArrayList<ContactInfo>();
		if (c != null && c.moveToFirst()) {
			do {
				list.add(getContactInfo(c));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return list;
	}

	public ContactInfo findLastContactInfo() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * from " + table_name
				+ " order by id desc limit 1", new String[] {});
		ContactInfo contactInfo = null;
		// The limit of one row means at most one pass through the loop, and null comes back when
		// the table is empty.
		if (c != null && c.moveToFirst()) {
			do {
				contactInfo = getContactInfo(c);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return contactInfo;
	}

	private ContactInfo getContactInfo(Cursor c) {
		int id = c.getInt(c.getColumnIndex(col_id));
		String contactName = c.getString(c.getColumnIndex(col_contactName));
		String contactPhoneNumber = c.getString(c
				.getColumnIndex(col_contactPhoneNumber));
		String contactAddress = c.getString(c
				.getColumnIndex(col_contactAddress));

		ContactInfo contactInfo = new ContactInfo();
		contactInfo.setId(id);
		contactInfo.setContactName(contactName);
		contactInfo.setContactPhoneNumber(contactPhoneNumber);
		contactInfo.setContactAddress(contactAddress);
		return contactInfo;
	}

	public ContactInfo insert(ContactInfo contactInfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(col_id, contactInfo.getId());
		values.put(col_contactName, contactInfo.getContactName());
		values.put(col_contactPhoneNumber, contactInfo.getContactPhoneNumber());
		values.put(col_contactAddress, contactInfo.getContactAddress());
		// Whether the insert succeeded is not checked. A duplicate id writes nothing, yet a
		// contact is still returned when any row exists.
		db.insert(table_name, null, values);
		db.close();
		// This looks up the highest id rather than the inserted one, so inserting id 4 while id 10
		// is stored returns contact 10.
		return findLastContactInfo();
	}

	private static final String table_name = "ContactInfo";
	public static final String create_table = "CREATE TABLE " + table_name
			+ " (" + "id INTEGER, " + "contactName TEXT, "
			+ "contactPhoneNumber TEXT, " + "contactAddress TEXT, "
			+ " PRIMARY KEY(id)" + ");";

	private static final String col_id = "id";
	private static final String col_contactName = "contactName";
	private static final String col_contactPhoneNumber = "contactPhoneNumber";
	private static final String col_contactAddress = "contactAddress";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(create_table);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops the table, so all saved contacts are lost.
		db.execSQL("DROP TABLE IF EXISTS " + table_name);
		onCreate(db);
	}

	public int update(ContactInfo contactInfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(col_id, contactInfo.getId());
		values.put(col_contactName, contactInfo.getContactName());
		values.put(col_contactPhoneNumber, contactInfo.getContactPhoneNumber());
		values.put(col_contactAddress, contactInfo.getContactAddress());

		// Returns the number of matched rows, 0 when the id is absent. In that case nothing is
		// added.
		int count = db.update(table_name, values, "id=?",
				new String[] { "" + contactInfo.getId() });
		db.close();
		return count;
	}

}
