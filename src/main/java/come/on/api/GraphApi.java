/*
 * Declares the JSON-over-HTTP primitives the templates build on. Each call takes a resource path
 * such as "car" or "me/cars". GET calls take query parameters, while POST and PUT take an already
 * serialized JSON string body. Responses are bound to a caller-given class, a list, a Page or a
 * byte array.
 */
package come.on.api;

import come.on.api.json.Page;
import come.on.config.UrlConfig;

import java.util.List;

import org.springframework.util.MultiValueMap;

public interface GraphApi extends UrlConfig{

	<T> List<T> jsonGetForList(String path, Class<T> elementType,
			MultiValueMap<String, String> parameters);
	
	<T> Page<T> jsonGetForPage(String path, Class<T> elementType,
			MultiValueMap<String, String> parameters);

	<T> T jsonGetForObject(String path, Class<T> responseType,
			MultiValueMap<String, String> requestParameters);

	void jsonPost(String path, String requestBody);

	<T> T jsonPostForObject(String path, Class<T> responseType,
			String requestBody);

	void jsonPut(String path, String requestBody);

	void jsonDelete(String path);

	<T> List<T> jsonPostForList(String path, Class<T> elementType,
			String requestBody);

	byte[] jsonPostForByteArray(String path, String requestBody);

	<T> String jsonGetForResponseString(String path, Class<T> elementType,
			MultiValueMap<String, String> parameters);
}
