/*
 * Describes a station that offers inspection help: its name, address and working hours, and the
 * product it sells with price and cost price. It has no id or version, and InspectionHelpProcess
 * holds the same six fields itself.
 */
package come.on.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspectionHelpStation implements Serializable {

	private String stationName;
	private String stationAddress;
	private String workingTime;
	private String productName;
	/**
	 * Prices are BigDecimal and are stored as passed, with no rounding or scale set here.
	 */
	private BigDecimal productPrice;
	private BigDecimal productCostPrice;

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
}
