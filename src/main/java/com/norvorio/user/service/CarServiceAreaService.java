/*
 * Declares four parameterless queries, each returning a list of CarServiceArea records.
 */
package com.norvorio.user.service;

import come.on.domain.CarServiceArea;

import java.util.List;

public interface CarServiceAreaService {
	List<CarServiceArea> findInspecionHandleArea();

	List<CarServiceArea> findInspecionHelpArea();

	List<CarServiceArea> findViolationHandleArea();

	List<CarServiceArea> findViolationQueryArea();
}
