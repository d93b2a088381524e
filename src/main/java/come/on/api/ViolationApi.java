/*
 * Declares the violation lookup for a car in an area. Every declared exception extends
 * ParserException, which is a RuntimeException, so the throws list records the possible outcomes
 * but does not force callers to catch them.
 */
package come.on.api;

import come.on.api.exception.AreaNotSupportException;
import come.on.api.exception.EngineNumberRequiredException;
import come.on.api.exception.FrameNumberRequiredException;
import come.on.api.exception.ParserException;
import come.on.api.exception.PlateNumberRequiredException;
import come.on.api.exception.RegisterNumberRequiredException;
import come.on.domain.Car;
import come.on.domain.Violation;

import java.util.List;

public interface ViolationApi {

	List<Violation> findViolationsByCarAndAreaName(Car car,
			String areaName) throws AreaNotSupportException, PlateNumberRequiredException, EngineNumberRequiredException, FrameNumberRequiredException, RegisterNumberRequiredException, ParserException;
}
