// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stub server: method, path, decoded query (and form body) parameters, body bytes. */
public final class Request {
	private final Data data;
	private final String base;
	private final String method;
	private final String path;
	private final String query;
	private final String contentType;
	private final byte[] body;
	private final Map<String, String> params = new HashMap<>();

	Request(HttpExchange ex, Data data, String base) throws IOException {
		this.data = data;
		this.base = base;
		method = ex.getRequestMethod();
		path = ex.getRequestURI().getRawPath();
		String q = ex.getRequestURI().getRawQuery();
		query = q == null ? "" : q;
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		contentType = type == null ? "" : type;
		body = ex.getRequestBody().readAllBytes();
		parse(query);
		if (contentType.startsWith("application/x-www-form-urlencoded"))
			parse(new String(body, StandardCharsets.UTF_8));
	}

	private void parse(String text) {
		for (String pair : text.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq));
			params.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	/** The decoded value of a query or form parameter (first one when repeated), null when absent. */
	public String param(String name) {
		return params.get(name);
	}

	/** The parameter as an int, or fallback when absent or not a number. */
	public int intParam(String name, int fallback) {
		try {
			return Integer.parseInt(params.get(name).trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	public String query() {
		return query;
	}

	public String method() {
		return method;
	}

	public String path() {
		return path;
	}

	public byte[] body() {
		return body;
	}

	public Data data() {
		return data;
	}

	/** The user that the "loginstr" parameter names, or null. */
	public Data.User user() {
		return data.user(param("loginstr"));
	}

	/** An absolute URL on this server for a path such as "/img/a.png"; other text is returned as it is. */
	public String url(String path) {
		return path != null && path.startsWith("/") ? base + path : path;
	}

	/** The bytes of a multipart/form-data part, or null when there is no such part. */
	public byte[] part(String name) {
		int at = contentType.indexOf("boundary=");
		if (at < 0)
			return null;
		String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String chunk : text.split(java.util.regex.Pattern.quote(boundary))) {
			int head = chunk.indexOf("\r\n\r\n");
			if (head < 0 || !chunk.substring(0, head).contains("name=\"" + name + "\""))
				continue;
			int end = chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length();
			return chunk.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
		}
		return null;
	}
}
