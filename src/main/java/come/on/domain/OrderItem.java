/*
 * One line of an Order: the product it was made from, by id and name, with its price and a
 * business number, plus its own status and the status times from StatusTimes.
 */
package come.on.domain;

import java.math.BigDecimal;

public class OrderItem extends StatusTimes {

	private String businessNumber;
	private Long productId;
	private String productName;
	/**
	 * Null until set; Order does not sum these into its amounts itself.
	 */
	private BigDecimal price;
	private OrderStatus status;

	public String getBusinessNumber() {
		return businessNumber;
	}

	public void setBusinessNumber(String businessNumber) {
		this.businessNumber = businessNumber;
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

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
	}
}
