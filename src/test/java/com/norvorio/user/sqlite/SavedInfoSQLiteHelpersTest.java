/*
 * Round-trips saved car and contact entries through their SQLite helpers: insert hands back an
 * entry with a growing id, update reports the rows changed, the find-all list puts the highest id
 * first, and the find-last query gives the highest id left, or null when the car table is empty.
 */
package com.norvorio.user.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.norvorio.user.model.CarInfo;
import com.norvorio.user.model.ContactInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedInfoSQLiteHelpersTest {

	private static CarInfo carInfo(String plateNumber) {
		CarInfo carInfo = new CarInfo();
		carInfo.setViolationSearchArea("上海");
		carInfo.setPlateNumber(plateNumber);
		carInfo.setEngineNumber("123456");
		return carInfo;
	}

	@Test
	public void savedCarsAreNumberedUpdatedAndDeleted() {
		CarInfoSQLiteHelper helper = new CarInfoSQLiteHelper(RuntimeEnvironment.getApplication());
		CarInfo first = helper.insert(carInfo("沪A12345"));
		CarInfo second = helper.insert(carInfo("沪B54321"));
		assertTrue(second.getId() > first.getId());
		assertEquals("沪B54321", second.getPlateNumber());
		assertEquals("上海", second.getViolationSearchArea());

		first.setFrameNumber("LSV123");
		assertEquals(1, helper.update(first));
		List<CarInfo> all = helper.findCarInfos();
		assertEquals(2, all.size());
		// The first car now sits second, which shows the list is in descending id order.
		assertEquals("LSV123", all.get(1).getFrameNumber());

		helper.delete(second);
		assertEquals("沪A12345", helper.findLastCarInfo().getPlateNumber());
		helper.deleteAll();
		assertNull(helper.findLastCarInfo());
	}

	@Test
	public void savedContactsAreNumberedUpdatedAndDeleted() {
		ContactInfoSQLiteHelper helper = new ContactInfoSQLiteHelper(RuntimeEnvironment.getApplication());
		ContactInfo contact = new ContactInfo();
		contact.setContactName("张三");
		contact.setContactPhoneNumber("13800000000");
		// The same ContactInfo is inserted twice, renamed in between; the stored first row keeps
		// 张三, so insert saves the values it sees at that call.
		ContactInfo first = helper.insert(contact);
		contact.setContactName("李四");
		ContactInfo second = helper.insert(contact);
		assertTrue(second.getId() > first.getId());

		second.setContactAddress("上海市");
		assertEquals(1, helper.update(second));
		List<ContactInfo> all = helper.findContactInfos();
		assertEquals("上海市", all.get(0).getContactAddress());
		assertEquals("张三", all.get(1).getContactName());

		helper.delete(all.get(0));
		// With the newer contact deleted, the last one is again the first insert.
		assertEquals("张三", helper.findLastContactInfo().getContactName());
		helper.deleteAll();
		assertTrue(helper.findContactInfos().isEmpty());
	}
}
