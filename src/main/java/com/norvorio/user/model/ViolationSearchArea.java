/*
 * Holds one area of the violation search as a Serializable set of strings plus one Integer, each
 * with a getter and setter and no logic. Because it is Serializable, it can travel in a Bundle
 * like the other models.
 */
package com.norvorio.user.model;

import java.io.Serializable;

public class ViolationSearchArea implements Serializable {

	private String name;
	private String abbr;
	/**
	 * Boxed Integer, so an unset value reads as null, not 0.
	 */
	private Integer deep;
	/**
	 * The underscore carries into getParent_name and setParent_name, so renaming the field alone
	 * leaves those accessor names unchanged.
	 */
	private String parent_name;
	private String lineage;
	private String province;
	private String city;
	private String vin;
	private String ein;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public Integer getDeep() {
		return deep;
	}

	public void setDeep(Integer deep) {
		this.deep = deep;
	}

	public String getParent_name() {
		return parent_name;
	}

	public void setParent_name(String parent_name) {
		this.parent_name = parent_name;
	}

	public String getLineage() {
		return lineage;
	}

	public void setLineage(String lineage) {
		this.lineage = lineage;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getEin() {
		return ein;
	}

	public void setEin(String ein) {
		this.ein = ein;
	}
}
