/*
 * Holds one car's registration, model and contact details together with sync bookkeeping, on top
 * of Entity's id, version and times. Areas are kept as names, not as Area objects. Every field is
 * a plain value with no logic between its setter and getter.
 */
package come.on.domain;

import java.util.Date;

public class Car extends Entity {

	/**
	 * syncStatus and syncDeleted sit beside the server id; their values are defined by SyncStatus
	 * and SyncDeleted and are not checked here.
	 */
	private SyncStatus syncStatus;
	private SyncDeleted syncDeleted;
	/**
	 * A text uuid separate from the Long id inherited from Entity; nothing here generates or
	 * checks it, so whoever creates the Car must set it.
	 */
	private String uuid;
	private String carOwnerName;
	private String carName;
	/**
	 * plateNumber, engineNumber, frameNumber and registerNumber are free text with no format check
	 * or normalisation.
	 */
	private String plateNumber;
	private String engineNumber;
	private String frameNumber;
	private String registerNumber;
	/**
	 * java.util.Date is mutable and is stored by reference, so a later change to the passed Date
	 * also changes this car's registerDate.
	 */
	private Date registerDate;
	private String description;
	/**
	 * carModelNumber and engineModelNumber match the pair of fields Emission holds; nothing here
	 * links a Car to an Emission record.
	 */
	private String carModelNumber;
	private String engineModelNumber;
	private String typeCode;
	/**
	 * registerAreaName and censusRegisterAreaName are area names as text and are not tied to Area
	 * ids.
	 */
	private String registerAreaName;
	/**
	 * The contact fields are a separate person, phone and address from carOwnerName, and each is
	 * set independently.
	 */
	private String contactPeopleName;
	private String contactPhoneNumber;
	private String contactAddress;
	private String censusRegisterAreaName;

	public SyncStatus getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(SyncStatus syncStatus) {
		this.syncStatus = syncStatus;
	}

	public SyncDeleted getSyncDeleted() {
		return syncDeleted;
	}

	public void setSyncDeleted(SyncDeleted syncDeleted) {
		this.syncDeleted = syncDeleted;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getCarOwnerName() {
		return carOwnerName;
	}

	public void setCarOwnerName(String carOwnerName) {
		this.carOwnerName = carOwnerName;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public String getFrameNumber() {
		return frameNumber;
	}

	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}

	public String getRegisterNumber() {
		return registerNumber;
	}

	public void setRegisterNumber(String registerNumber) {
		this.registerNumber = registerNumber;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCarModelNumber() {
		return carModelNumber;
	}

	public void setCarModelNumber(String carModelNumber) {
		this.carModelNumber = carModelNumber;
	}

	public String getEngineModelNumber() {
		return engineModelNumber;
	}

	public void setEngineModelNumber(String engineModelNumber) {
		this.engineModelNumber = engineModelNumber;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getRegisterAreaName() {
		return registerAreaName;
	}

	public void setRegisterAreaName(String registerAreaName) {
		this.registerAreaName = registerAreaName;
	}

	public String getContactPeopleName() {
		return contactPeopleName;
	}

	public void setContactPeopleName(String contactPeopleName) {
		this.contactPeopleName = contactPeopleName;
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

	public String getCensusRegisterAreaName() {
		return censusRegisterAreaName;
	}

	public void setCensusRegisterAreaName(String censusRegisterAreaName) {
		this.censusRegisterAreaName = censusRegisterAreaName;
	}
}
