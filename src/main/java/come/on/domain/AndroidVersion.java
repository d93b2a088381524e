/*
 * Wraps a single boxed version code, which is null until it is set.
 */
package come.on.domain;

import java.io.Serializable;

public class AndroidVersion implements Serializable {

	private Integer versionCode;

	public Integer getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}
}
