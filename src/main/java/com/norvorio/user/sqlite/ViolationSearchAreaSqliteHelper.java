/*
 * Looks up violation search areas in a prebuilt database, arranged as top-level provinces and the
 * cities under them. getInstance prepares the file once and then keeps a single helper. Each query
 * opens the database, maps every row with getZhizunArea, and closes it again. Provinces are the
 * rows with deep 0, and cities point to their province by name in parent_name. A caller therefore
 * takes a name from findProvinces and passes it to findCitiesByProvince.
 */
package com.norvorio.user.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvorio.user.model.ViolationSearchArea;
import com.norvorio.user.sqlite.base.BaseSQLiteHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Read-only lookups in the "area" table of the database file "violation_search_area.sqlite"; this
 * class writes rows only when an upgrade fills the table again from the asset.
 */
public class ViolationSearchAreaSqliteHelper extends BaseSQLiteHelper {

	private static ViolationSearchAreaSqliteHelper dbHelper;

	public ViolationSearchAreaSqliteHelper(Context context) {
		super(context, database_name, null, database_version);
		setDB_NAME(database_name);
		
	}

	/**
	 * On the first call createDataBase runs on a throwaway helper, closed after it. The instance
	 * kept and returned is the second one, built after that step.
	 */
	public static ViolationSearchAreaSqliteHelper getInstance(Context context) {
		if(dbHelper == null) {
			dbHelper = new ViolationSearchAreaSqliteHelper(context);
			dbHelper.createDataBase();
			dbHelper.close();
			dbHelper = new ViolationSearchAreaSqliteHelper(context);
		}
		return dbHelper;
	}
	
	protected static final int database_version = 1;
	protected static final String database_name = "violation_search_area.sqlite";


	public List<ViolationSearchArea> findCitiesByProvince(String provinceName) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The match on parent_name is exact, so the argument must equal the stored name, such as
		// the name of a row returned by findProvinces.
		Cursor c = db.rawQuery("SELECT * from " + table_name + " where "+col_parent_name+" = ?",
				new String[] {provinceName});
		List<ViolationSearchArea> list = new ArrayList<ViolationSearchArea>();
		if (c != null && c.moveToFirst()) {
			do {
				list.add(getZhizunArea(c));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return list;
	}

	
	public List<ViolationSearchArea> findProvinces() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Only top-level rows are returned, because deep 0 marks a province.
		Cursor c = db.rawQuery("SELECT * from " + table_name + " where "+col_deep+" = 0",
				new String[] {});
		List<ViolationSearchArea> list = new ArrayList<ViolationSearchArea>();
		if (c != null && c.moveToFirst()) {
			do {
				list.add(getZhizunArea(c));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return list;
	}

	
	public ViolationSearchArea findViolationSearchArea(String lineageString) {
		SQLiteDatabase db = this.getReadableDatabase();
		this.getWritableDatabase();
		
		
		// Lineage is matched exactly. If several rows share it, the loop keeps the last one, and
		// no match returns null.
		Cursor c = db.rawQuery("SELECT * from " + table_name
				+ " where lineage = ?", new String[] {  lineageString });
		ViolationSearchArea zhizunArea = null;
		if (c != null && c.moveToFirst()) {
			do {
				zhizunArea = getZhizunArea(c);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return zhizunArea;
	}


	/**
	 * Reads all nine columns by name, so the cursor must come from a query on the area table that
	 * selects every column.
	 */
	private ViolationSearchArea getZhizunArea(Cursor c) {
		String lineage = c.getString(c.getColumnIndex(col_lineage));
		String name = c.getString(c.getColumnIndex(col_name));
		int deep = c.getInt(c.getColumnIndex(col_deep));
		String parent_name = c.getString(c.getColumnIndex(col_parent_name));
		String zhizunProvince = c.getString(c.getColumnIndex(col_province));
		String zhizunCity = c.getString(c.getColumnIndex(col_city));
		String abbr = c.getString(c.getColumnIndex(col_abbr));
		String vin = c.getString(c.getColumnIndex(col_vin));
		String ein = c.getString(c.getColumnIndex(col_ein));

		ViolationSearchArea zhizunArea = new ViolationSearchArea();
		zhizunArea.setLineage(lineage);
		zhizunArea.setName(name);
		zhizunArea.setDeep(deep);
		zhizunArea.setParent_name(parent_name);
		zhizunArea.setProvince(zhizunProvince);
		zhizunArea.setCity(zhizunCity);
		zhizunArea.setAbbr(abbr);
		zhizunArea.setVin(vin);
		zhizunArea.setEin(ein);
		return zhizunArea;
	}


	private static final String table_name = "area";

	private static final String col_ein = "ein";
	private static final String col_vin = "vin";
	private static final String col_abbr = "abbr";
	private static final String col_city = "city";
	private static final String col_province = "province";
	private static final String col_parent_name = "parent_name";
	private static final String col_deep = "deep";
	private static final String col_name = "name";
	private static final String col_lineage = "lineage";

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e(this.getClass().getName(), "on create database violation search area");
		createDataBase();
	}

	/**
	 * The file is still there, so onCreate's createDataBase copies nothing: the area table is
	 * filled again from the new asset, copied beside the file and read through its own connection.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table first lets the CREATE statement taken from the asset below run
		// without clashing with an existing area table.
		db.execSQL("DROP TABLE IF EXISTS " + table_name);
		onCreate(db);
		// The folder of the open database file, with a trailing slash, so the fresh copy is
		// written next to it under a new_ prefix.
		String folder = new File(db.getPath()).getParent() + "/";
		setDB_PATH(folder + "new_");
		copyDataBase();
		// The plain folder is set back as the base path once the copy is made.
		setDB_PATH(folder);
		SQLiteDatabase asset = SQLiteDatabase.openDatabase(folder + "new_" + database_name, null, SQLiteDatabase.OPEN_READONLY);
		// The table's CREATE statement is read from the asset's sqlite_master, so the rebuilt
		// table has the asset's columns.
		Cursor c = asset.rawQuery("SELECT sql from sqlite_master where name = ?", new String[] {table_name});
		c.moveToFirst();
		db.execSQL(c.getString(0));
		c.close();
		c = asset.rawQuery("SELECT * from " + table_name, null);
		ContentValues row = new ContentValues();
		// Every asset row is inserted through the same ContentValues object, which is refilled
		// from each row in turn.
		while (c.moveToNext()) {
			DatabaseUtils.cursorRowToContentValues(c, row);
			db.insert(table_name, null, row);
		}
		c.close();
		asset.close();
		// The temporary copy is deleted once all its rows have been moved into the live table.
		SQLiteDatabase.deleteDatabase(new File(folder + "new_" + database_name));
	}

}
