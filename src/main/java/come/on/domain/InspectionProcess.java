/*
 * Records one inspection order with its business number and plate, and the inspection,
 * census-register and car-register areas by name. It also records how each of three documents is
 * supplied, the product with its price, a status, and when files were collected and returned. It
 * extends StatusTimes and, unlike InspectionHelpProcess, has no cost price, station or helper
 * fields.
 */
package come.on.domain;

import java.math.BigDecimal;
import java.util.Date;

public class InspectionProcess extends StatusTimes {

	private String businessNumber;
	private String plateNumber;
	private String inspectionAreaName;
	private String censusRegisterAreaName;
	private String carRegisterAreaName;
	/**
	 * idCardType, drivingLicenseType and insurancePolicyType each take a CarDocumentType, and each
	 * starts as null because nothing here sets a default.
	 */
	private CarDocumentType idCardType;
	private CarDocumentType drivingLicenseType;
	private CarDocumentType insurancePolicyType;
	private Long productId;
	private String productName;
	/**
	 * An exact BigDecimal price; a difference in scale such as 5.0 against 5.00 makes equals
	 * false, so compare with compareTo.
	 */
	private BigDecimal productPrice;
	/**
	 * Typed by InspectionProcessStatus, which is a separate type from InspectionHelpProcessStatus;
	 * the two are not interchangeable.
	 */
	private InspectionProcessStatus status;
	/**
	 * fileConllectedTime and fileReturnedTime are independent nullable Dates; nothing checks that
	 * the return comes after the collection.
	 */
	private Date fileConllectedTime;
	private Date fileReturnedTime;

	public String getBusinessNumber() {
		return businessNumber;
	}

	public void setBusinessNumber(String businessNumber) {
		this.businessNumber = businessNumber;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getInspectionAreaName() {
		return inspectionAreaName;
	}

	public void setInspectionAreaName(String inspectionAreaName) {
		this.inspectionAreaName = inspectionAreaName;
	}

	public String getCensusRegisterAreaName() {
		return censusRegisterAreaName;
	}

	public void setCensusRegisterAreaName(String censusRegisterAreaName) {
		this.censusRegisterAreaName = censusRegisterAreaName;
	}

	public String getCarRegisterAreaName() {
		return carRegisterAreaName;
	}

	public void setCarRegisterAreaName(String carRegisterAreaName) {
		this.carRegisterAreaName = carRegisterAreaName;
	}

	public CarDocumentType getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(CarDocumentType idCardType) {
		this.idCardType = idCardType;
	}

	public CarDocumentType getDrivingLicenseType() {
		return drivingLicenseType;
	}

	public void setDrivingLicenseType(CarDocumentType drivingLicenseType) {
		this.drivingLicenseType = drivingLicenseType;
	}

	public CarDocumentType getInsurancePolicyType() {
		return insurancePolicyType;
	}

	public void setInsurancePolicyType(CarDocumentType insurancePolicyType) {
		this.insurancePolicyType = insurancePolicyType;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public BigDecimal getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(BigDecimal productPrice) {
		this.productPrice = productPrice;
	}

	public InspectionProcessStatus getStatus() {
		return status;
	}

	public void setStatus(InspectionProcessStatus status) {
		this.status = status;
	}

	public Date getFileConllectedTime() {
		return fileConllectedTime;
	}

	public void setFileConllectedTime(Date fileConllectedTime) {
		this.fileConllectedTime = fileConllectedTime;
	}

	public Date getFileReturnedTime() {
		return fileReturnedTime;
	}

	public void setFileReturnedTime(Date fileReturnedTime) {
		this.fileReturnedTime = fileReturnedTime;
	}
}
