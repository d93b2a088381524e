package come.on.domain;

import java.io.Serializable;
import java.util.Date;

public class Emission implements Serializable {

	private Long id;
	private Integer version;
	private Date createdTime;
	private Date updatedTime;
	private EmissionType type;
	private String carModelNumber;
	private String engineModelNumber;
	private String companyName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Date getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		this.updatedTime = updatedTime;
	}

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
