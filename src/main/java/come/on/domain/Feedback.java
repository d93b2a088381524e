/*
 * Models a thread of feedback messages as a tree: each node links up to its parent and down to its
 * children. Each node holds the message, a display name, the created time and whether it has been
 * replied to. It keeps its own id and version instead of extending Entity, and it has no updated
 * time.
 */
package come.on.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Feedback implements Serializable {

	private Long id;
	private Integer version;
	private Date createdTime;
	private String message;
	private String showPeopleName;
	/**
	 * A primitive boolean, so an unset value reads as false, never null.
	 */
	private boolean replied;
	/**
	 * parent and children are set independently; nothing here keeps a child's parent and the
	 * parent's children list in step.
	 */
	private Feedback parent;
	private List<Feedback> children;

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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getShowPeopleName() {
		return showPeopleName;
	}

	public void setShowPeopleName(String showPeopleName) {
		this.showPeopleName = showPeopleName;
	}

	public boolean isReplied() {
		return replied;
	}

	public void setReplied(boolean replied) {
		this.replied = replied;
	}

	public Feedback getParent() {
		return parent;
	}

	public void setParent(Feedback parent) {
		this.parent = parent;
	}

	public List<Feedback> getChildren() {
		return children;
	}

	public void setChildren(List<Feedback> children) {
		this.children = children;
	}
}
