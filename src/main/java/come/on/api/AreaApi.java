/*
 * Declares Area lookups: findAreaByDeepZero, by name and by id.
 */
package come.on.api;

import come.on.domain.Area;

import java.util.List;

public interface AreaApi {

	public List<Area> findAreaByDeepZero();
	public List<Area> findAreaByName(String name);
	public Area findAreaById(Long id);
	
}
