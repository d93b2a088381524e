/*
 * Stores emission records straight into the Emission database and checks that EmissionServiceImpl
 * lists them newest first and finds them by a fragment of either the car or the engine model
 * number.
 */
package com.norvorio.user.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import come.on.domain.Emission;
import come.on.domain.EmissionType;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmissionServiceImplTest {

	private final EmissionServiceImpl service = new EmissionServiceImpl(RuntimeEnvironment.getApplication());

	private void store(String carModelNumber, String engineModelNumber, long createdTime) {
		Emission emission = new Emission();
		emission.setCarModelNumber(carModelNumber);
		emission.setEngineModelNumber(engineModelNumber);
		emission.setCompanyName("上海大众");
		// Uses whichever type is declared first, so the check doesn't depend on a constant's name.
		emission.setType(EmissionType.values()[0]);
		emission.setCreatedTime(new Date(createdTime));
		new EmissionServiceImpl.EmissionHelp(RuntimeEnvironment.getApplication(), "Emission", null, 1).insert(emission);
	}

	@Test
	public void storedEmissionsAreFoundByCarOrEngineModelNumber() {
		store("SVW7182", "EA111", 1000000000000L);
		store("BJ7202", "4G63S4M", 1200000000000L);

		List<Emission> all = service.findEmissions();
		assertEquals(2, all.size());
		// BJ7202 has the larger createdTime, so it comes first.
		assertEquals("BJ7202", all.get(0).getCarModelNumber());
		assertEquals("上海大众", all.get(1).getCompanyName());
		assertEquals(EmissionType.values()[0], all.get(1).getType());

		assertEquals("EA111", service.findEmissionsByCarModelNumberOrEngineModelNumber("SVW").get(0).getEngineModelNumber());
		// G63 matches only the engine model number 4G63S4M.
		assertEquals("BJ7202", service.findEmissionsByCarModelNumberOrEngineModelNumber("G63").get(0).getCarModelNumber());
		// "7" occurs in both car model numbers, SVW7182 and BJ7202, and each record is returned
		// once.
		assertEquals(2, service.findEmissionsByCarModelNumberOrEngineModelNumber("7").size());
		assertTrue(service.findEmissionsByCarModelNumberOrEngineModelNumber("XYZ").isEmpty());
	}
}
