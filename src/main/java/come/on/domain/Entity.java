/*
 * Common base that gives subclasses such as Address, Car and Emission the same four fields and
 * accessors.
 */
package come.on.domain;

import java.io.Serializable;
import java.util.Date;

/** A record as the server keeps it: its id, its version and when it was created and last updated. */
public abstract class Entity implements Serializable {

	private Long id;
	/**
	 * A boxed Integer that is null until assigned; this class never increments it.
	 */
	private Integer version;
	/**
	 * Dates are stored by reference, so a caller that changes a passed Date changes the stored
	 * value.
	 */
	private Date createdTime;
	private Date updatedTime;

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
}
