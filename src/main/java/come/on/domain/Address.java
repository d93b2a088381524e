/*
 * Describes a place within an area by name, street address, phone, working hours and map position;
 * id, version and times come from Entity.
 */
package come.on.domain;

public class Address extends Entity {

	/**
	 * The area is held as its name in text, not as an Area reference.
	 */
	private String areaName;
	private String name;
	private String address;
	private String phoneNumber;
	private String workingTime;
	/**
	 * Boxed Double, so a place without a map position keeps null rather than 0.0.
	 */
	private Double longitude;
	private Double latitude;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getWorkingTime() {
		return workingTime;
	}

	public void setWorkingTime(String workingTime) {
		this.workingTime = workingTime;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
}
