/*
 * Records an EmissionType for a pair of car model and engine model from a named company, on top of
 * Entity's id, version and times.
 */
package come.on.domain;

public class Emission extends Entity {

	/**
	 * Held as the enum; EmissionType.getValue and get convert it to and from its ordinal.
	 */
	private EmissionType type;
	private String carModelNumber;
	private String engineModelNumber;
	private String companyName;

	public EmissionType getType() {
		return type;
	}

	public void setType(EmissionType type) {
		this.type = type;
	}

	public String getCarModelNumber() {
		return carModelNumber;
	}

	public void setCarModelNumber(String carModelNumber) {
		this.carModelNumber = carModelNumber;
	}

	public String getEngineModelNumber() {
		return engineModelNumber;
	}

	public void setEngineModelNumber(String engineModelNumber) {
		this.engineModelNumber = engineModelNumber;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
