/*
 * Plain holder of one Date per status; every field stays null until its setter is called, and
 * nothing here checks that the times run in order or that a set time matches the current status.
 */
package come.on.domain;

import java.io.Serializable;
import java.util.Date;

/** The times a process or order reached each status, shared by Order, OrderItem and the processes. */
public abstract class StatusTimes implements Serializable {

	/**
	 * The eleven fields match, in order, the eleven constants of OrderStatus and
	 * ViolationProcessStatus; InspectionProcessStatus has two more constants that have no field
	 * here.
	 */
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

	/**
	 * Getters return the stored Date itself, not a copy, so calling setTime on the result changes
	 * this record's time.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * Setters keep the caller's Date; later changes to that object show through here as well.
	 */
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
