/*
 * Filled by flexjson in jsonGetForPage from the total and list keys of the answer; total stays
 * null if that key is absent.
 */
package come.on.api.json;

import java.util.List;

/**
 * One page of a longer list: the rows asked for and the count of all rows.
 */
public class Page<T> {

	private Long total;
	private List<T> list;

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
