/*
 * Declares Car lookup by plate pattern or in full, create, update and delete operations, and a
 * sync call that may throw AccessTokenRequiredException.
 */
package com.norvorio.user.service;

import come.on.api.exception.AccessTokenRequiredException;
import come.on.domain.Car;

import java.util.List;

public interface CarService {
	List<Car> findCarsByPlateNumberLike(String plateNumber);

	List<Car> findCars();

	void createCar(Car car);

	void deleteCar(Car car);

	void updateCar(Car car);

	List<Car> syncCars() throws AccessTokenRequiredException;

	void deleteAll();
}
