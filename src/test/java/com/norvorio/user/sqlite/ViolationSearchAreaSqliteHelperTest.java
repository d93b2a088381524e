/*
 * Reads the violation search area database the helper copies from its bundled asset: a lookup by
 * name, the provinces, which are all at depth 0, and a province's cities with lineage, parent and
 * province fields. The second test drives onUpgrade by hand on the open database and checks that
 * the same rows are still readable afterwards.
 */
package com.norvorio.user.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.database.sqlite.SQLiteDatabase;

import com.norvorio.user.model.ViolationSearchArea;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViolationSearchAreaSqliteHelperTest {

	@Test
	public void areasComeFromTheCopiedAsset() {
		ViolationSearchAreaSqliteHelper helper = ViolationSearchAreaSqliteHelper.getInstance(RuntimeEnvironment.getApplication());

		ViolationSearchArea shanghai = helper.findViolationSearchArea("上海");
		assertEquals("shanghai", shanghai.getCity());
		assertEquals("沪", shanghai.getAbbr());
		assertEquals("6", shanghai.getEin());
		assertEquals("", shanghai.getVin());
		// An unknown name returns null rather than throwing.
		assertNull(helper.findViolationSearchArea("火星"));

		List<ViolationSearchArea> provinces = helper.findProvinces();
		assertEquals("上海", provinces.get(0).getName());
		for (ViolationSearchArea province : provinces)
			assertEquals(0, (int) province.getDeep());

		List<ViolationSearchArea> cities = helper.findCitiesByProvince("广东");
		assertEquals(3, cities.size());
		assertEquals("广东-广州", cities.get(0).getLineage());
		assertEquals("广东", cities.get(0).getParent_name());
		assertEquals("guangdong", cities.get(0).getProvince());
		// A province with no cities gives an empty list, not null.
		assertTrue(helper.findCitiesByProvince("上海").isEmpty());
	}

	/** A raised version upgrades the existing file the way the platform does, in one transaction. */
	@Test
	public void anUpgradeKeepsTheAreas() {
		ViolationSearchAreaSqliteHelper helper = ViolationSearchAreaSqliteHelper.getInstance(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		helper.onUpgrade(db, 1, 2);
		db.setTransactionSuccessful();
		db.endTransaction();
		// Closes the database the singleton handed out; the lookups below still work, so the
		// helper opens it again on demand.
		db.close();
		assertEquals("shanghai", helper.findViolationSearchArea("上海").getCity());
		assertEquals(3, helper.findCitiesByProvince("广东").size());
	}
}
