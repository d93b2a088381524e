/*
 * Checks the three-level area picker and its Area database. A municipality returns its own name, a
 * province with cities shows a second list, and a city with districts shows a third. The second
 * test inserts a district row straight into the picker's SQLite file before tapping the city, so
 * the third list is read after that insert.
 */
package com.norvorio.user.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.norvorio.user.R;

import come.on.domain.Area;

@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

	/** 上海, 北京, 天津 and 重庆 have no cities to choose: the picker returns the name alone. */
	@Test
	public void municipalitiesReturnTheirNameAlone() {
		AreaActivity first = Robolectric.setupActivity(AreaActivity.class);
		// Accepting without any tap returns the default selection, "上海".
		shadowOf(first).clickMenuItem(R.id.menu_accept);
		assertEquals("上海", shadowOf(first).getResultIntent().getStringExtra("areaName"));

		AreaActivity area = Robolectric.setupActivity(AreaActivity.class);
		ListView provinces = (ListView) area.findViewById(R.id.listView1);
		// Province 2 has cities, so the second list appears; tapping province 1 then hides it
		// again.
		tap(provinces, 2);
		assertEquals(View.VISIBLE, area.findViewById(R.id.listView2).getVisibility());
		tap(provinces, 1);
		assertEquals(View.GONE, area.findViewById(R.id.listView2).getVisibility());
		shadowOf(area).clickMenuItem(R.id.menu_accept);
		assertEquals("北京", shadowOf(area).getResultIntent().getStringExtra("areaName"));
	}

	/** A city with areas of its own shows them as a third list; the one chosen is returned. */
	@Test
	public void aCitysOwnAreasCanBeChosen() {
		AreaActivity area = Robolectric.setupActivity(AreaActivity.class);
		tap((ListView) area.findViewById(R.id.listView1), 2);
		ListView cities = (ListView) area.findViewById(R.id.listView2);
		ContentValues district = new ContentValues();
		// deep 2 marks the third level, lineage is the full name the picker returns, and parent_id
		// ties the row to the first city shown.
		district.put("id", 90001);
		district.put("version", 0);
		district.put("name", "天河");
		district.put("deep", 2);
		district.put("lineage", "广东-广州-天河");
		district.put("parent_id", ((Area) cities.getAdapter().getItem(0)).getId());
		// This opens the same file the activity reads, found through getDatabasePath("Area"), and
		// closes it once the row is inserted.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(area.getDatabasePath("Area").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.insert("Area", null, district);
		db.close();

		tap(cities, 0);
		ListView districts = (ListView) area.findViewById(R.id.listView3);
		assertEquals(View.VISIBLE, districts.getVisibility());
		tap(districts, 0);
		shadowOf(area).clickMenuItem(R.id.menu_accept);
		assertEquals("广东-广州-天河", shadowOf(area).getResultIntent().getStringExtra("areaName"));
	}

	/**
	 * Each tap passes a freshly built row view, with position and id both equal to the index.
	 */
	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
