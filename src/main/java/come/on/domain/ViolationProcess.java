/*
 * Records a request to handle one violation: the vehicle's plate, engine and frame numbers, the
 * violation's own details as in Violation, the product chosen for it with its price and cost
 * price, a manual flag and a status. It extends StatusTimes, so the process keeps a time for each
 * status next to the status field, while Violation extends Entity and has no such times. Nothing
 * here keeps the status and the times consistent; whoever changes one must set the other.
 */
package come.on.domain;

import java.math.BigDecimal;
import java.util.Date;

public class ViolationProcess extends StatusTimes {

	private String businessNumber;
	private String areaName;
	private String plateNumber;
	private String engineNumber;
	private String frameNumber;
	/**
	 * Violation has no field of this kind.
	 */
	private String violationNumber;
	private Date violationTime;
	private String violationAddress;
	private String fineContent;
	private String fineCode;
	/**
	 * Integer, so it may be null, like Violation's fine; unboxing a null throws
	 * NullPointerException.
	 */
	private Integer fine;
	private String officeName;
	/**
	 * A primitive, so it starts as false and can't be null; its accessor is isManual.
	 */
	private boolean manual;
	private Long productId;
	private String productName;
	/**
	 * BigDecimal is immutable, so a later setPrice on a Product doesn't alter the value held here.
	 */
	private BigDecimal productPrice;
	/**
	 * Cost price sits beside the sale price; neither is checked against the other here.
	 */
	private BigDecimal productCostPrice;
	private ViolationProcessStatus status;

	public String getBusinessNumber() {
		return businessNumber;
	}

	public void setBusinessNumber(String businessNumber) {
		this.businessNumber = businessNumber;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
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

	public String getViolationNumber() {
		return violationNumber;
	}

	public void setViolationNumber(String violationNumber) {
		this.violationNumber = violationNumber;
	}

	public Date getViolationTime() {
		return violationTime;
	}

	public void setViolationTime(Date violationTime) {
		this.violationTime = violationTime;
	}

	public String getViolationAddress() {
		return violationAddress;
	}

	public void setViolationAddress(String violationAddress) {
		this.violationAddress = violationAddress;
	}

	public String getFineContent() {
		return fineContent;
	}

	public void setFineContent(String fineContent) {
		this.fineContent = fineContent;
	}

	public String getFineCode() {
		return fineCode;
	}

	public void setFineCode(String fineCode) {
		this.fineCode = fineCode;
	}

	public Integer getFine() {
		return fine;
	}

	public void setFine(Integer fine) {
		this.fine = fine;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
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

	public ViolationProcessStatus getStatus() {
		return status;
	}

	public void setStatus(ViolationProcessStatus status) {
		this.status = status;
	}
}
