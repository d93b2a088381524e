/*
 * Declares address operations: posting a batch, and two area lookups, one filtered by tags and
 * last update time, one by category.
 */
package come.on.api;

import come.on.domain.Address;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface AddressApi {
	void postAddress(List<Address> list);
	
	List<Address> findAddressesByAreaNameAndTagsAndUpdatedTimeGreaterThen(String areaName,
			Set<String> tags,Date lastUpdatedTime);
	List<Address> findAddressesByAreaNameAndTagsAndCategoryEquals(String areaName, String category);
}
