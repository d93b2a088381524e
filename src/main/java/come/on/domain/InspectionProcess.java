package come.on.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InspectionProcess implements Serializable {

	private String businessNumber;
	private String plateNumber;
	private String inspectionAreaName;
	private String censusRegisterAreaName;
	private String carRegisterAreaName;
	private CarDocumentType idCardType;
	private CarDocumentType drivingLicenseType;
	private CarDocumentType insurancePolicyType;
	private Long productId;
	private String productName;
	private BigDecimal productPrice;
	private InspectionProcessStatus status;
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
