/*
 * Declares address lookups by area name with a category or a tag set, and posting a list of
 * addresses; the two lists are interface constants shared by every user.
 */
package com.norvorio.user.service;

import come.on.domain.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface AddressService {

	List<Address> addresses = new ArrayList<Address>();
	List<Address> sync_addresses = new ArrayList<Address>();

	public List<Address> findAddressesByAreaNameAndTagsAndCategoryEquals(
			String areaName, String category);

	public List<Address> findAddressesByAreaNameAndTagsAndUpdatedTimeGreaterThen(
			String areaName, Set<String> tags);

	public void postAddress(List<Address> addresses);

}
