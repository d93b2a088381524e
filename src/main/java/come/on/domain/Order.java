/*
 * Holds a customer order: the contact who placed it, the amounts, the payment platform and its
 * trade number, a status and the ordered items, with the per-status times inherited from
 * StatusTimes. Each OrderItem also carries its own OrderStatus and times, so the order and its
 * items can stand in different states.
 */
package come.on.domain;

import java.math.BigDecimal;
import java.util.List;

public class Order extends StatusTimes {

	private String orderNumber;
	private String contactPeopleName;
	private String contactPhoneNumber;
	private String contactAddress;
	private String contactMessage;
	/**
	 * BigDecimal.equals also compares scale, so 10.0 and 10.00 differ; compare amounts with
	 * compareTo.
	 */
	private BigDecimal totalAmount;
	private BigDecimal payment;
	private PaymentPlatform paymentPlatform;
	private String paymentTradeNo;
	private OrderStatus status;
	/**
	 * The setter keeps the caller's list and the getter hands the same one back, so changes made
	 * through either reach this order; null until set.
	 */
	private List<OrderItem> items;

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
}
