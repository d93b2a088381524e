/*
 * A traffic violation recorded for a plate: when and where it happened, the fine's content, code
 * and amount, the issuing office and whether it is handled. Its id and created time come from
 * Entity, as the tests set them on Violation though it declares neither.
 */
package come.on.domain;

import java.util.Date;

public class Violation extends Entity {

	private String plateNumber;
	private String bussinessNumber;
	/**
	 * The Date is kept and returned as the same object, so changing it outside alters this
	 * violation.
	 */
	private Date violationTime;
	private String violationAddress;
	private String fineContent;
	private String fineCode;
	/**
	 * An Integer, so it may be null; unboxing it, as the tests do with (int), then throws
	 * NullPointerException.
	 */
	private Integer fine;
	private String officeName;
	private ViolationStatus status;

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getBussinessNumber() {
		return bussinessNumber;
	}

	public void setBussinessNumber(String bussinessNumber) {
		this.bussinessNumber = bussinessNumber;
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

	public ViolationStatus getStatus() {
		return status;
	}

	public void setStatus(ViolationStatus status) {
		this.status = status;
	}
}
