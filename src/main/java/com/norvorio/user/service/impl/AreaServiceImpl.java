/*
 * Looks up Area rows in a read-only SQLite database that ships as an app asset and is copied into
 * the database path when its table is absent. getArea, getAreasByDeepZero and getDefaultArea catch
 * a failed query, close the helper, run copyDataBase and retry once with a new helper;
 * getAreasByParent does not retry. On success, each AreaDbHelp query closes its connection before
 * returning. copyDataBase is static and uses the static context that BaseServiceImpl's constructor
 * sets, so a service must be constructed before it runs.
 */
package com.norvorio.user.service.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvorio.user.service.AreaService;

import come.on.domain.Area;
import come.on.help.AreaHelp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaServiceImpl extends BaseServiceImpl implements AreaService {

	/**
	 * Names both the asset that copyDataBase reads and the file it overwrites under the database
	 * path.
	 */
	protected static final String database_name = "Area";
	protected static final int database_version = 1;

	public AreaServiceImpl(Context context) {
		super(context);
	}

	@Override
	public Area getArea(Long id) {
		Area area = null;
		AreaDbHelp help = getAreaHelp();
		try {
			area = help.getArea(id);
		} catch (Exception e) {
			// Only a missing table triggers the copy and a single retry. Any other exception
			// leaves area null, and an exception from the retry propagates. The failed query left
			// its database open, so it is closed before the copy replaces the file.
			help.close();
			if (e.getMessage().contains("no such table")) {
				AreaServiceImpl.copyDataBase();
				area = getAreaHelp().getArea(id);
			}
		}
		// The cursor gives the parent as a stub holding only an id, so this recursion loads each
		// ancestor with one more query until a row with parent_id 0 ends the chain. Example: an
		// area whose parent_id is 12, where row 12 has parent_id 0, takes two queries and ends
		// with parent 12 fully loaded. A parent id with no row leaves the parent null.
		if (area != null && area.getParent() != null) {
			area.setParent(getArea(area.getParent().getId()));
		}
		return area;
	}

	/**
	 * Builds a new helper on each call. It opens the database named by AreaDbHelp.table_name,
	 * which has the same value as database_name, so it reads the file copyDataBase writes.
	 */
	public AreaDbHelp getAreaHelp() {
		return new AreaDbHelp(context, AreaDbHelp.table_name, null,
				AreaServiceImpl.database_version);
	}

	@Override
	public String getAreaReferred(Area area) {
		return AreaHelp.getAreaReferred(area);
	}

	@Override
	public List<Area> getAreasByDeepZero() {

		AreaDbHelp help = getAreaHelp();
		try {
			return help.getAreasByDeepZero();
		} catch (Exception e) {
			help.close();
			AreaServiceImpl.copyDataBase();
			return getAreaHelp().getAreasByDeepZero();
		}

	}

	@Override
	public List<Area> getAreasByParent(Area parent) {
		// No copy-and-retry here. parent and its id must be non-null because the id becomes the
		// query argument.
		return getAreaHelp().getAreasByParent(parent);
	}

	@Override
	public Area getDefaultArea() {

		AreaDbHelp help = getAreaHelp();
		try {
			// Any exception starts the copy and one retry; the result is null when no row has id
			// 163.
			return help.getArea(163l);
		} catch (Exception e) {
			help.close();
			AreaServiceImpl.copyDataBase();
			return getAreaHelp().getArea(163l);
		}

	}

	/**
	 * onCreate creates no table, so on a fresh database the first query fails with "no such
	 * table", and that failure is what starts the asset copy in the service.
	 */
	public static class AreaDbHelp extends SQLiteOpenHelper {

		private static final String table_name = "Area";

		private static final String col_id = "id";
		private static final String col_version = "version";
		private static final String col_name = "name";
		private static final String col_deep = "deep";
		private static final String col_lineage = "lineage";
		private static final String col_parent_id = "parent_id";

		public AreaDbHelp(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Reads columns by name, so the asset's table must have all six. A parent_id of 0 becomes
		 * a null parent; any other value becomes a stub Area that carries only that id.
		 */
		private Area getArea(Cursor c) {
			long id = c.getLong(c.getColumnIndex(AreaDbHelp.col_id));
			int version = c.getInt(c.getColumnIndex(AreaDbHelp.col_version));
			String name = c.getString(c.getColumnIndex(AreaDbHelp.col_name));
			int deep = c.getInt(c.getColumnIndex(AreaDbHelp.col_deep));
			String lineage = c
					.getString(c.getColumnIndex(AreaDbHelp.col_lineage));
			long parent_id = c.getLong(c
					.getColumnIndex(AreaDbHelp.col_parent_id));
			Area parent = null;
			if (parent_id != 0) {
				parent = new Area();
				parent.setId(parent_id);
			}

			Area area = new Area();
			area.setId(id);
			area.setVersion(version);
			area.setName(name);
			area.setDeep(deep);
			area.setLineage(lineage);
			area.setParent(parent);
			return area;
		}

		public Area getArea(Long id) {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * from " + AreaDbHelp.table_name
					+ " where " + AreaDbHelp.col_id + "=? ",
					new String[] { id.toString() });
			Area area = null;
			if (c != null && c.moveToFirst()) {
				area = getArea(c);
			}
			c.close();
			db.close();
			return area;
		}

		public List<Area> getAreasByDeepZero() {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * from " + AreaDbHelp.table_name
					+ " where " + AreaDbHelp.col_deep + "=0 ", new String[] {});
			List<Area> list = new ArrayList<Area>();
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getArea(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		public List<Area> getAreasByParent(Area parent) {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * from " + AreaDbHelp.table_name
					+ " where " + AreaDbHelp.col_parent_id + "=? ",
					new String[] { parent.getId().toString() });
			List<Area> list = new ArrayList<Area>();
			if (c != null && c.moveToFirst()) {
				do {
					list.add(getArea(c));
				} while (c.moveToNext());
			}
			c.close();
			db.close();
			return list;
		}

		public static final String create_table = "CREATE TABLE "
				+ AreaDbHelp.table_name + " ("
				+ AreaDbHelp.col_id + " INTEGER, "
				+ AreaDbHelp.col_version + " INTEGER, "
				+ AreaDbHelp.col_name + " TEXT, "
				+ AreaDbHelp.col_deep + " INTEGER, "
				+ AreaDbHelp.col_lineage + " TEXT, "
				+ AreaDbHelp.col_parent_id + " INTEGER, "
				+ "PRIMARY KEY(" + AreaDbHelp.col_id + ")"
				+ ");";

		// Called when the database is created for the first time. This is where
		// the
		// creation of tables and the initial population of the tables should
		// happen.
		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		// Called when the database needs to be upgraded. The implementation
		// should use this method to drop tables, add tables, or do anything
		// else it needs to upgrade to the new schema version.
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	// Copies the prebuilt area database from the assets into the database path.
	public static void copyDataBase() {
		try {
			InputStream is = context.getAssets().open(
					AreaServiceImpl.database_name);
			File file = context.getDatabasePath(AreaServiceImpl.database_name);
			// Replaces any existing file at that path, copying in 1024-byte chunks until read
			// reports no more data.
			OutputStream os = new FileOutputStream(file);
			int length = 0;
			byte[] buffer = new byte[1024];
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			os.flush();
			os.close();
			is.close();
		} catch (IOException e) {
			// An IOException is only printed, so the caller's retry runs against whatever file is
			// in place and fails again if the table is still absent.
			e.printStackTrace();
		}
	}

}
