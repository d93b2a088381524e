/*
 * Declares an Emission lookup for a Car that may throw NotFoundException.
 */
package come.on.api;

import come.on.api.exception.NotFoundException;
import come.on.domain.Car;
import come.on.domain.Emission;

public interface EmissionApi {

	Emission findEmissionByCar(Car car) throws NotFoundException;
}
