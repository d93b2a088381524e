/*
 * Declares single-car create, read, update and delete, plus calls scoped to the current user's
 * cars: a paged list, bulk delete and a sync with a timestamp.
 */
package come.on.api;

import come.on.api.json.Page;
import come.on.domain.Car;

import java.util.Date;
import java.util.List;

public interface CarApi {

	Car createCar(Car car);

	void deleteCar(Long carId);
	
	void deleteMyCars();

	Car getCar(Long carId);
	
	Page<Car> getMyCars(Integer offset, Integer limit);
	
	List<Car> syncMyCars(List<Car> mine, Date lastUpdatedTime);

	void updateCar(Car car);
}
