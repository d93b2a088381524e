/*
 * Describes a place in a hierarchy by name, depth and lineage, with a link to its parent; it keeps
 * its own id and version instead of extending Entity.
 */
package come.on.domain;

import java.io.Serializable;

public class Area implements Serializable {

	private Long id;
	private Integer version;
	private String name;
	private Integer deep;
	private String lineage;
	/**
	 * Java serialization of one Area writes its whole chain of parents along with it.
	 */
	private Area parent;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getDeep() {
		return deep;
	}

	public void setDeep(Integer deep) {
		this.deep = deep;
	}

	public String getLineage() {
		return lineage;
	}

	public void setLineage(String lineage) {
		this.lineage = lineage;
	}

	public Area getParent() {
		return parent;
	}

	public void setParent(Area parent) {
		this.parent = parent;
	}
}
