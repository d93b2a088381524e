/*
 * Holds a car type's id, code, name and version; the only constructor takes all four, nulls
 * included, and the setters may change them afterwards.
 */
package come.on.domain;

import java.io.Serializable;

public class CarType implements Serializable {

	private Long id;
	private String code;
	private String name;
	private Integer version;

	/**
	 * There is no no-argument constructor, so code that has to build an empty instance cannot;
	 * every caller passes all four values.
	 */
	public CarType(Long id, String code, String name, Integer version) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.version = version;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
