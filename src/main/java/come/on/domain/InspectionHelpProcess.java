package come.on.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InspectionHelpProcess implements Serializable {

	private String businessNumber;
	private String plateNumber;
	private String stationName;
	private String stationAddress;
	private String workingTime;
	private String helperName;
	private String helperPhoneNumber;
	private Long productId;
	private String productName;
	private BigDecimal productPrice;
	private BigDecimal productCostPrice;
	private InspectionHelpProcessStatus status;
	private Date createdTime;
	private Date paidTime;
	private Date canceledTime;
	private Date acceptedTime;
	private Date refusedTime;
	private Date succeedTime;
	private Date failedTime;
	private Date refundedTime;
	private Date closedTime;
	private Date confirmedTime;
	private Date finishedTime;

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

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Date getPaidTime() {
		return paidTime;
	}

	public void setPaidTime(Date paidTime) {
		this.paidTime = paidTime;
	}

	public Date getCanceledTime() {
		return canceledTime;
	}

	public void setCanceledTime(Date canceledTime) {
		this.canceledTime = canceledTime;
	}

	public Date getAcceptedTime() {
		return acceptedTime;
	}

	public void setAcceptedTime(Date acceptedTime) {
		this.acceptedTime = acceptedTime;
	}

	public Date getRefusedTime() {
		return refusedTime;
	}

	public void setRefusedTime(Date refusedTime) {
		this.refusedTime = refusedTime;
	}

	public Date getSucceedTime() {
		return succeedTime;
	}

	public void setSucceedTime(Date succeedTime) {
		this.succeedTime = succeedTime;
	}

	public Date getFailedTime() {
		return failedTime;
	}

	public void setFailedTime(Date failedTime) {
		this.failedTime = failedTime;
	}

	public Date getRefundedTime() {
		return refundedTime;
	}

	public void setRefundedTime(Date refundedTime) {
		this.refundedTime = refundedTime;
	}

	public Date getClosedTime() {
		return closedTime;
	}

	public void setClosedTime(Date closedTime) {
		this.closedTime = closedTime;
	}

	public Date getConfirmedTime() {
		return confirmedTime;
	}

	public void setConfirmedTime(Date confirmedTime) {
		this.confirmedTime = confirmedTime;
	}

	public Date getFinishedTime() {
		return finishedTime;
	}

	public void setFinishedTime(Date finishedTime) {
		this.finishedTime = finishedTime;
	}
}
