/*
 * Carries every sub-API call over the RestTemplate that AbstractOAuth2ApiBinding supplies and
 * turns each answer into Java objects. Each public method goes through send, or straight to
 * exchange. exchange builds the URI, writes the JSON body and reads the whole answer as bytes.
 * send decodes those bytes as UTF-8, and the public method hands the text to a flexjson
 * deserializer shaped for a list, a Page or a single object. Error answers never reach that path,
 * because the handler installed in configureRestTemplate throws first.
 */
package come.on.api.impl;

import come.on.api.GraphApi;
import come.on.api.exception.NotFoundException;
import come.on.api.json.Page;

import flexjson.JSONDeserializer;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.social.UncategorizedApiException;
import org.springframework.social.oauth2.AbstractOAuth2ApiBinding;
import org.springframework.social.support.URIBuilder;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestTemplate;

/**
 * JSON transport behind the sub-APIs: each path is put after BASE_URL (less a leading slash) with
 * the parameters as its query, bodies go out as UTF-8 JSON and answers are read back with flexjson.
 * A 404 answer throws NotFoundException, any other error answer an UncategorizedApiException whose
 * message is the answer's text.
 */
public class GraphTemplate extends AbstractOAuth2ApiBinding implements GraphApi {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public GraphTemplate() {
		super();
		// Runs after super(...) has built the RestTemplate, so an override can use it; because it
		// is called from here, an override runs before a subclass's own field initializers.
		initSubApis();
	}

	public GraphTemplate(String accessToken) {
		// With a token the binding authorizes each request with it; the no-argument constructor
		// sends requests without one.
		super(accessToken);
		initSubApis();
	}

	protected void initSubApis() {
	}

	@Override
	protected void configureRestTemplate(RestTemplate restTemplate) {
		// DefaultResponseErrorHandler still decides which statuses count as errors (4xx and 5xx);
		// only what is thrown for them is replaced here.
		restTemplate.setErrorHandler(new DefaultResponseErrorHandler() {
			@Override
			public void handleError(ClientHttpResponse response) throws IOException {
				// Checked before the body is read, so a 404 throws NotFoundException even when its
				// body is empty.
				if (response.getStatusCode() == HttpStatus.NOT_FOUND) {
					throw new NotFoundException();
				}
				// The whole body is read as UTF-8; when it is empty the status code's text becomes
				// the message instead, and no cause is attached.
				String text = new String(FileCopyUtils.copyToByteArray(response.getBody()), UTF8);
				throw new UncategorizedApiException(text.length() > 0 ? text : response.getStatusCode().toString(), null);
			}
		});
	}

	@Override
	public <T> List<T> jsonGetForList(String path, Class<T> elementType,
			MultiValueMap<String, String> parameters) {
		// Expects a bare JSON array: the path values binds each element to elementType, so
		// [{...},{...}] gives a two-item list.
		return new JSONDeserializer<List<T>>().use("values", elementType).deserialize(
				send(HttpMethod.GET, path, parameters, null));
	}

	@Override
	public <T> Page<T> jsonGetForPage(String path, Class<T> elementType,
			MultiValueMap<String, String> parameters) {
		// Expects an object such as {"total":12,"list":[...]}: the root binds to Page and
		// list.values binds each row to elementType.
		return new JSONDeserializer<Page<T>>().use(null, Page.class).use("list.values", elementType)
				.deserialize(send(HttpMethod.GET, path, parameters, null));
	}

	@Override
	public <T> T jsonGetForObject(String path, Class<T> responseType,
			MultiValueMap<String, String> requestParameters) {
		return toObject(send(HttpMethod.GET, path, requestParameters, null), responseType);
	}

	@Override
	public void jsonPost(String path, String requestBody) {
		// The answer is still read in full and then dropped; error statuses still throw.
		send(HttpMethod.POST, path, null, requestBody);
	}

	@Override
	public <T> T jsonPostForObject(String path, Class<T> responseType, String requestBody) {
		return toObject(send(HttpMethod.POST, path, null, requestBody), responseType);
	}

	@Override
	public void jsonPut(String path, String requestBody) {
		send(HttpMethod.PUT, path, null, requestBody);
	}

	@Override
	public void jsonDelete(String path) {
		send(HttpMethod.DELETE, path, null, null);
	}

	@Override
	public <T> List<T> jsonPostForList(String path, Class<T> elementType, String requestBody) {
		return new JSONDeserializer<List<T>>().use("values", elementType).deserialize(
				send(HttpMethod.POST, path, null, requestBody));
	}

	@Override
	public byte[] jsonPostForByteArray(String path, String requestBody) {
		// Skips UTF-8 decoding and returns the answer bytes as they came.
		return exchange(HttpMethod.POST, path, null, requestBody);
	}

	@Override
	public <T> String jsonGetForResponseString(String path, Class<T> elementType,
			MultiValueMap<String, String> parameters) {
		// Returns the decoded answer text without parsing it.
		return send(HttpMethod.GET, path, parameters, null);
	}

	private <T> T toObject(String json, Class<T> type) {
		// Only a zero-length body counts as empty, so a 2xx answer with no body gives null; a body
		// of only whitespace still goes to the parser.
		if (json.length() == 0) {
			return null;
		}
		return new JSONDeserializer<T>().use(null, type).deserialize(json);
	}

	private String send(HttpMethod method, String path,
			MultiValueMap<String, String> parameters, String requestBody) {
		// Always decodes as UTF-8, whatever charset the answer declares.
		return new String(exchange(method, path, parameters, requestBody), UTF8);
	}

	private byte[] exchange(HttpMethod method, String path,
			MultiValueMap<String, String> parameters, final String requestBody) {
		// A leading slash is dropped before BASE_URL is prefixed, so "/cars" and "cars" give the
		// same URI; null parameters become an empty map, so no query is added.
		URI uri = URIBuilder.fromUri(BASE_URL + (path.startsWith("/") ? path.substring(1) : path))
				.queryParams(parameters != null ? parameters : new LinkedMultiValueMap<String, String>())
				.build();
		return getRestTemplate().execute(uri, method, new RequestCallback() {
			@Override
			public void doWithRequest(ClientHttpRequest request) throws IOException {
				// The JSON content type is set on every request, including GET and DELETE, which
				// carry no body.
				request.getHeaders().setContentType(new MediaType("application", "json", UTF8));
				if (requestBody != null) {
					request.getBody().write(requestBody.getBytes(UTF8));
				}
			}
		}, new ResponseExtractor<byte[]>() {
			@Override
			public byte[] extractData(ClientHttpResponse response) throws IOException {
				// Runs only for answers the error handler let through; an empty 2xx body yields a
				// zero-length array.
				return FileCopyUtils.copyToByteArray(response.getBody());
			}
		});
	}
}
