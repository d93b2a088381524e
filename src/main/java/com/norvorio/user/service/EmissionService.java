/*
 * Declares Emission lookups, either all or filtered by a single name-plate string, and an Integer
 * lookup that takes a Car.
 */
package com.norvorio.user.service;

import come.on.domain.Car;
import come.on.domain.Emission;

import java.util.List;

public interface EmissionService {
	List<Emission> findEmissions();

	List<Emission> findEmissionsByCarModelNumberOrEngineModelNumber(
			String namePlateNumber);

	Integer findEmissionRemote(Car car);
}
