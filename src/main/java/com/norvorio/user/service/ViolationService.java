/*
 * Declares Violation lookups by plate pattern or in full, a bulk delete, and a query taking a Car
 * and an area name.
 */
package com.norvorio.user.service;

import come.on.domain.Car;
import come.on.domain.Violation;

import java.util.ArrayList;
import java.util.List;

public interface ViolationService {

	/**
	 * One static list shared by every user of the interface.
	 */
	List<Violation> violations = new ArrayList<Violation>();

	List<Violation> findViolationsByPlateNumberLike(String plateNumber);

	List<Violation> findViolations();

	void deleteAll();

	List<Violation> findViolaitonsRemote(Car car, String searchAreaName);

}
