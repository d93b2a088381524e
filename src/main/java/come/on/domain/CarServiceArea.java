/*
 * Wraps one area name as text, which is null until it is set.
 */
package come.on.domain;

import java.io.Serializable;

public class CarServiceArea implements Serializable {

	private String areaName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
