/*
 * The property is read once, when the interface is initialized; setting it later changes nothing.
 */
package come.on.config;

/**
 * The server's address, a setting: the system property come.on.baseUrl, else this machine's
 * server stand-in.
 */
public interface UrlConfig {

	String BASE_URL = System.getProperty("come.on.baseUrl", "http://127.0.0.1:18080/");
}
