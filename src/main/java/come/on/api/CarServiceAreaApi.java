/*
 * Declares queries, each returning the CarServiceArea list for one kind of violation or inspection
 * service.
 */
package come.on.api;

import come.on.domain.CarServiceArea;

import java.util.List;

public interface CarServiceAreaApi {

	List<CarServiceArea> getViolationQueryArea();
	
	List<CarServiceArea> getViolationHandleArea();

	List<CarServiceArea> getInspecionHandleArea();

	List<CarServiceArea> getInspecionHelpArea();
}
