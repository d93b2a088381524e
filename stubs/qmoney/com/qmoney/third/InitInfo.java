/*
 * Stand-in for the 99bill payment SDK (a billing service not served here): the bill shown on its
 * payment screen.
 */
package com.qmoney.third;

public class InitInfo {
	public final String merchantName;
	public final String productName;
	public final String unitPrice;
	public final String count;
	public final String totalPrice;
	public final String billDate;
	public final String orderNumber;

	public InitInfo(String merchantName, String productName, String unitPrice, String count,
			String totalPrice, String billDate, String orderNumber) {
		this.merchantName = merchantName;
		this.productName = productName;
		this.unitPrice = unitPrice;
		this.count = count;
		this.totalPrice = totalPrice;
		this.billDate = billDate;
		this.orderNumber = orderNumber;
	}
}
