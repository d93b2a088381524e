/*
 * Declares a lookup of the latest AndroidVersion for a given apk name.
 */
package come.on.api;

import come.on.domain.AndroidVersion;

public interface AndroidVersionApi {
	AndroidVersion getLastAndroidVersion(String apkName);

}
