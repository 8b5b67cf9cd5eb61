// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONObject;

/**
 * In-process replacement of the platform's HTTP server on a free loopback port. Requests are served
 * one at a time (one dispatcher thread), so handlers change {@link Data} without locks.
 */
public final class StubServer {
	private static final byte[] PNG = png(16, 16, 0xC8, 0xC8, 0xC8);
	private final HttpServer http;
	private final Data data;
	private final Map<String, Handler> handlers = new HashMap<>();

	private StubServer(HttpServer http, Data data) {
		this.http = http;
		this.data = data;
	}

	/** Loads data.json, binds 127.0.0.1 on a free port, registers every part's endpoints and starts. */
	public static StubServer start() {
		try {
			StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), Data.load());
			Content.register(s);
			Pages.register(s);
			Passport.register(s);
			Maps.register(s);
			Module.register(s);
			WebStart.register(s);
			Shell.register(s);
			Lists.register(s);
			Items.register(s);
			Social.register(s);
			Shop.register(s);
			Account.register(s);
			Cart.register(s);
			OrderCart.register(s);
			Messages.register(s);
			Orders.register(s);
			Comments.register(s);
			Address.register(s);
			s.http.createContext("/", s::serve);
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public Data data() {
		return data;
	}

	public void stop() {
		http.stop(0);
		for (java.io.Closeable c : sockets) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/** Sockets a part opened beside the HTTP server, closed by stop(). */
	final java.util.List<java.io.Closeable> sockets = new java.util.ArrayList<>();

	/** Registers the handler of a path as the app builds it, e.g. "/weshop/order/WsShopCartDel.aspx". */
	public void on(String path, Handler h) {
		handlers.put(path, h);
	}

	private void serve(HttpExchange ex) throws IOException {
		try (ex) {
			Request r = new Request(ex, data, url());
			String path = r.path();
			if (path.startsWith("/img/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
				send(ex, 200, "image/png", PNG);
				return;
			}
			String page = data.object("webPages").optString(path, null);
			if (page != null) {
				send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
				return;
			}
			Handler h = handlers.get(path);
			if (h == null) {
				send(ex, 404, Status.fail("接口不存在: " + path));
				return;
			}
			JSONObject answer;
			try {
				answer = h.handle(r);
				if (answer == null)
					throw new IllegalStateException("no answer for " + path);
			} catch (Exception e) {
				answer = Status.fail(e.getMessage() == null ? e.toString() : e.getMessage());
			}
			send(ex, 200, answer);
		}
	}

	private static void send(HttpExchange ex, int code, JSONObject answer) throws IOException {
		send(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static byte[] png(int w, int h, int red, int green, int blue) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
				for (int y = 0; y < h; y++) {
					z.write(0);
					for (int x = 0; x < w; x++)
						z.write(new byte[] { (byte) red, (byte) green, (byte) blue });
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(body);
		out.write(ByteBuffer.allocate(4).putInt(body.length).array());
		out.write(name);
		out.write(body);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
