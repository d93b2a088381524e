/*
 * Checks that AreaServiceImpl copies its bundled area database into place on first use and answers
 * province, city and id lookups from it, including the parent chain and the short form of a
 * province.
 */
package com.norvorio.user.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import come.on.domain.Area;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaServiceImplTest {

	private final AreaServiceImpl service = new AreaServiceImpl(RuntimeEnvironment.getApplication());

	/**
	 * Linear search by exact name; returns null when absent, so a missing area surfaces as a
	 * NullPointerException in the caller.
	 */
	private static Area named(List<Area> areas, String name) {
		for (Area area : areas) {
			if (area.getName().equals(name))
				return area;
		}
		return null;
	}

	@Test
	public void pickerLevelsComeFromTheAssetCopiedOnFirstUse() {
		// No database file exists yet, so the first query below must create it.
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("Area").exists());

		List<Area> provinces = service.getAreasByDeepZero();
		assertEquals(31, provinces.size());
		assertEquals("上海", provinces.get(0).getName());
		assertTrue(service.getAreasByParent(named(provinces, "北京")).isEmpty());

		List<Area> cities = service.getAreasByParent(named(provinces, "广东"));
		Area shenzhen = named(cities, "深圳");
		// Cities are one level below provinces, and the lineage joins the names with a hyphen.
		assertEquals(1, (int) shenzhen.getDeep());
		assertEquals("广东-深圳", shenzhen.getLineage());
	}

	@Test
	public void areaLookupCopiesTheAssetAndFillsTheAncestry() {
		Area shanghai = service.getArea(163L);
		assertEquals("上海", shanghai.getName());
		assertNull(shanghai.getParent());
		assertEquals("沪", service.getAreaReferred(service.getDefaultArea()));

		Area guangdong = named(service.getAreasByDeepZero(), "广东");
		Area guangzhou = service.getArea(named(service.getAreasByParent(guangdong), "广州").getId());
		assertEquals("广东", guangzhou.getParent().getName());
		assertEquals("粤", service.getAreaReferred(guangzhou.getParent()));
		// An unknown id yields null instead of throwing.
		assertNull(service.getArea(99999L));
	}
}
