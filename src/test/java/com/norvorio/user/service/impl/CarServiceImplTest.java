/*
 * Exercises CarServiceImpl's local car store and its sync markers. Each new car is saved as a
 * pending change; deleting removes a never-synced row outright but only marks a synced one as
 * deleted and pending, hiding it from the service's queries; updating sets a clean row back to
 * pending. The store field opens the same Car database directly so the tests can read rows the
 * service hides and set sync fields by hand.
 */
package com.norvorio.user.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import come.on.api.exception.AccessTokenRequiredException;
import come.on.domain.Car;
import come.on.domain.SyncDeleted;
import come.on.domain.SyncStatus;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarServiceImplTest {

	private final CarServiceImpl service = new CarServiceImpl(RuntimeEnvironment.getApplication());
	/**
	 * SQLiteOpenHelper arguments: context, database name, null for the default cursor factory,
	 * schema version 1.
	 */
	private final CarServiceImpl.CarHelp store = new CarServiceImpl.CarHelp(RuntimeEnvironment.getApplication(), "Car", null, 1);

	private Car create(String plateNumber) {
		Car car = new Car();
		car.setPlateNumber(plateNumber);
		car.setTypeCode("02");
		service.createCar(car);
		return car;
	}

	@Test
	public void newCarIsStoredAsPendingChange() {
		Car car = create("沪A12345");

		List<Car> cars = service.findCars();
		assertEquals(1, cars.size());
		assertEquals(car.getUuid(), cars.get(0).getUuid());
		assertEquals(SyncStatus.change, cars.get(0).getSyncStatus());
		assertEquals(SyncDeleted.no, cars.get(0).getSyncDeleted());
		assertEquals("02", cars.get(0).getTypeCode());
		// the sync sends the rows stored with syncStatus 1
		assertEquals(car.getUuid(), store.findCarsBySyncStatusEquals1().get(0).getUuid());
	}

	@Test
	public void deleteRemovesUnsyncedCarsAndHidesSyncedOnes() {
		Car local = create("沪A11111");
		Car synced = create("沪B22222");
		synced.setId(7L);
		// An id with noChange is how a row the server already holds looks, so deleteCar must keep
		// it for the sync.
		synced.setSyncStatus(SyncStatus.noChange);
		store.update(synced);

		service.deleteCar(service.findCarsByPlateNumberLike("A11111").get(0));
		// A car that never synced is dropped entirely, so nothing is sent for it.
		assertNull(store.findCarByUuid(local.getUuid()));

		service.deleteCar(service.findCarsByPlateNumberLike("B22222").get(0));
		assertTrue(service.findCars().isEmpty());
		assertTrue(service.findCarsByPlateNumberLike("B22222").isEmpty());
		Car marked = store.findCarByUuid(synced.getUuid());
		assertEquals(SyncDeleted.yes, marked.getSyncDeleted());
		assertEquals(SyncStatus.change, marked.getSyncStatus());

		// a later edit keeps the pending delete
		marked.setCarName("edited");
		service.updateCar(marked);
		marked = store.findCarByUuid(synced.getUuid());
		assertEquals("edited", marked.getCarName());
		assertEquals(SyncDeleted.yes, marked.getSyncDeleted());
		assertEquals(SyncStatus.change, marked.getSyncStatus());
	}

	@Test
	public void updateMarksUnchangedCarAsChanged() {
		Car car = create("粤B54321");
		car.setSyncStatus(SyncStatus.noChange);
		store.update(car);
		// Nothing is pending once the only car is set to noChange.
		assertTrue(store.findCarsBySyncStatusEquals1().isEmpty());

		car.setEngineNumber("E123");
		service.updateCar(car);
		Car stored = store.findCarByUuid(car.getUuid());
		assertEquals(SyncStatus.change, stored.getSyncStatus());
		assertEquals("E123", stored.getEngineNumber());
	}

	@Test
	public void plateSearchMatchesAnyPartOfThePlate() {
		create("沪A12345");
		create("粤B12399");
		create("京C55555");

		// 123 appears inside two plates, 沪A12345 and 粤B12399, so matching is by substring, not
		// prefix.
		assertEquals(2, service.findCarsByPlateNumberLike("123").size());
		assertEquals("京C55555", service.findCarsByPlateNumberLike("C5").get(0).getPlateNumber());
		assertTrue(service.findCarsByPlateNumberLike("苏").isEmpty());
	}

	@Test(expected = AccessTokenRequiredException.class)
	public void syncCarsWithoutTokenThrows() throws Exception {
		// No ServerStub is started and no token is stored, so syncCars throws.
		service.syncCars();
	}
}
