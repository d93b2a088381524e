/*
 * Holds one saved contact: name, phone number and address under an Integer id. It is Serializable
 * so ContactInfoActivity can return it in a Bundle under "contactInfo".
 * ContactInfoSQLiteHelper.findContactInfos supplies the list.
 */
package com.norvorio.user.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {

	/**
	 * Boxed, so a contact not yet given an id holds null.
	 */
	private Integer id;
	private String contactName;
	private String contactPhoneNumber;
	private String contactAddress;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhoneNumber() {
		return contactPhoneNumber;
	}

	public void setContactPhoneNumber(String contactPhoneNumber) {
		this.contactPhoneNumber = contactPhoneNumber;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}
}
