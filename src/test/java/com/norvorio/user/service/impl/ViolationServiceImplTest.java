/*
 * Inserts three violations through ViolationHelp, two for the same plate, and checks that the
 * service lists them newest first, finds them by a plate fragment and that deleteAll empties the
 * store.
 */
package com.norvorio.user.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import come.on.domain.Violation;
import come.on.domain.ViolationStatus;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViolationServiceImplTest {

	private final ViolationServiceImpl service = new ViolationServiceImpl(RuntimeEnvironment.getApplication());

	private void store(long id, String plateNumber, long createdTime) {
		Violation violation = new Violation();
		violation.setId(id);
		violation.setPlateNumber(plateNumber);
		violation.setCreatedTime(new Date(createdTime));
		violation.setViolationAddress("延安路");
		violation.setFine(200);
		// The first declared status, whatever it is, so the round trip is checked without naming
		// one.
		violation.setStatus(ViolationStatus.values()[0]);
		service.getViolationHelp().insert(violation);
	}

	@Test
	public void storedViolationsAreListedNewestFirstAndFoundByPlate() {
		store(1, "沪A12345", 1000000000000L);
		store(2, "粤B88888", 1300000000000L);
		store(3, "沪A12345", 1200000000000L);

		List<Violation> all = service.findViolations();
		assertEquals(3, all.size());
		// Id 2 has the largest createdTime, so it heads the list and carries the stored address,
		// fine and status back.
		assertEquals(2L, (long) all.get(0).getId());
		assertEquals("延安路", all.get(0).getViolationAddress());
		assertEquals(200, (int) all.get(0).getFine());
		assertEquals(ViolationStatus.values()[0], all.get(0).getStatus());

		List<Violation> found = service.findViolationsByPlateNumberLike("A123");
		assertEquals(2, found.size());
		// Both matches share the plate; id 3 is newer than id 1, so it comes first.
		assertEquals(3L, (long) found.get(0).getId());

		service.deleteAll();
		assertTrue(service.findViolations().isEmpty());
	}
}
