/*
 * Records one inspection-help order with its business number and plate, and the chosen station
 * with its address and hours. It also holds the helper's name and phone, the product with its
 * price and cost price, and a status. Station and product details are held in its own fields
 * rather than as a reference to an InspectionHelpStation. StatusTimes is its superclass.
 */
package come.on.domain;

import java.math.BigDecimal;

public class InspectionHelpProcess extends StatusTimes {

	/**
	 * businessNumber is text with no format check, and nothing here generates it.
	 */
	private String businessNumber;
	private String plateNumber;
	private String stationName;
	private String stationAddress;
	private String workingTime;
	private String helperName;
	private String helperPhoneNumber;
	/**
	 * productId refers to the product by id, while productName and the prices are stored beside it
	 * as separate values; nothing keeps them in step with the product.
	 */
	private Long productId;
	private String productName;
	/**
	 * BigDecimal keeps prices exact; compare them with compareTo, because equals also compares
	 * scale, so 10.0 and 10.00 are not equal.
	 */
	private BigDecimal productPrice;
	private BigDecimal productCostPrice;
	/**
	 * The setter accepts any InspectionHelpProcessStatus in any order, null included.
	 */
	private InspectionHelpProcessStatus status;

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

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getStationAddress() {
		return stationAddress;
	}

	public void setStationAddress(String stationAddress) {
		this.stationAddress = stationAddress;
	}

	public String getWorkingTime() {
		return workingTime;
	}

	public void setWorkingTime(String workingTime) {
		this.workingTime = workingTime;
	}

	public String getHelperName() {
		return helperName;
	}

	public void setHelperName(String helperName) {
		this.helperName = helperName;
	}

	public String getHelperPhoneNumber() {
		return helperPhoneNumber;
	}

	public void setHelperPhoneNumber(String helperPhoneNumber) {
		this.helperPhoneNumber = helperPhoneNumber;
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

	public BigDecimal getProductCostPrice() {
		return productCostPrice;
	}

	public void setProductCostPrice(BigDecimal productCostPrice) {
		this.productCostPrice = productCostPrice;
	}

	public InspectionHelpProcessStatus getStatus() {
		return status;
	}

	public void setStatus(InspectionHelpProcessStatus status) {
		this.status = status;
	}
}
