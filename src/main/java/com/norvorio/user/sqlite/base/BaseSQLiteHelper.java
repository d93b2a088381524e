package com.norvorio.user.sqlite.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Seeds a database file from the APK asset named DB_NAME into DB_PATH + DB_NAME, DB_PATH being the
 * folder where the context keeps databases. Set DB_NAME before calling createDataBase, since it
 * starts empty.
 */
public class BaseSQLiteHelper extends SQLiteOpenHelper {
	String DB_PATH;
	String DB_NAME = "";
	Context context;

	public BaseSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
		this.DB_PATH = context.getDatabasePath(name).getParent() + "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	protected void createDataBase() {
		try {
			boolean dbExist = checkDataBase();
			if (!dbExist) {
				// Opening the helper's database first creates the databases directory, so the copy
				// below has a folder to write into. It is closed before the copy replaces its file,
				// and the second call then opens the copied file.
				super.getWritableDatabase();
				close();
				copyDataBase();
				super.getWritableDatabase();
			}
		} catch (Exception e) {
			Log.e(getClass().getName(), "get error when create database", e);
		}
	}

	/**
	 * Returns true only if the file opens read-only. A missing or unreadable file is logged and
	 * counts as absent.
	 */
	protected boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.e(getClass().getName(), "get error when chek database", e);
		}
		if (checkDB != null)
			checkDB.close();
		return checkDB == null ? false : true;
	}

	/**
	 * Copies the asset in 1024-byte chunks over any existing file. IO errors are logged, not
	 * thrown.
	 */
	protected void copyDataBase() {
		try {
			InputStream is = context.getAssets().open(DB_NAME);
			String outFileName = DB_PATH + DB_NAME;
			OutputStream os = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;

			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			os.flush();
			os.close();
			is.close();
		} catch (IOException e) {
			Log.e(getClass().getName(), "get error when copy database", e);
		}
	}

	public void setDB_PATH(String db_path) {
		this.DB_PATH = db_path;
	}

	public void setDB_NAME(String db_name) {
		this.DB_NAME = db_name;
	}

}
