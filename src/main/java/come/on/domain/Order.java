package come.on.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Order implements Serializable {

	private String orderNumber;
	private String contactPeopleName;
	private String contactPhoneNumber;
	private String contactAddress;
	private String contactMessage;
	private BigDecimal totalAmount;
	private BigDecimal payment;
	private PaymentPlatform paymentPlatform;
	private String paymentTradeNo;
	private OrderStatus status;
	private List<OrderItem> items;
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

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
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

	public String getContactMessage() {
		return contactMessage;
	}

	public void setContactMessage(String contactMessage) {
		this.contactMessage = contactMessage;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getPayment() {
		return payment;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public PaymentPlatform getPaymentPlatform() {
		return paymentPlatform;
	}

	public void setPaymentPlatform(PaymentPlatform paymentPlatform) {
		this.paymentPlatform = paymentPlatform;
	}

	public String getPaymentTradeNo() {
		return paymentTradeNo;
	}

	public void setPaymentTradeNo(String paymentTradeNo) {
		this.paymentTradeNo = paymentTradeNo;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
	}

	public List<OrderItem> getItems() {
		return items;
	}

	public void setItems(List<OrderItem> items) {
		this.items = items;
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
