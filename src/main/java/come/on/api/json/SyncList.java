/*
 * Set once through the constructor and never changed, as there are no setters; it keeps the passed
 * list itself, not a copy.
 */
package come.on.api.json;

import java.util.Date;
import java.util.List;

/**
 * Body of a sync request: the local changes and the newest update time the client holds.
 */
public class SyncList<T> {

	private Date lastUpdatedTime;
	private List<T> list;

	public SyncList(Date lastUpdatedTime, List<T> list) {
		this.lastUpdatedTime = lastUpdatedTime;
		this.list = list;
	}

	public Date getLastUpdatedTime() {
		return lastUpdatedTime;
	}

	public List<T> getList() {
		return list;
	}
}
