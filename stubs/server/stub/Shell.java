// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shell's endpoints: update check, logout, new-content poll, and the push socket.
 * Push protocol (one line each, UTF-8): the app sends "LOGIN zid lastId", the server answers with
 * one JSON line per news entry newer than lastId.
 */
public final class Shell {
	private Shell() {
	}

	static void register(StubServer s) {
		s.on("/utility/Update.aspx", Shell::update);
		s.on("/weshop/login/WsUserLogout.aspx", Shell::logout);
		s.on("/content/CheckNew.aspx", r -> {
			JSONObject newest = newest(r.data(), Long.parseLong(r.param("LastID") == null ? "0" : r.param("LastID")));
			return newest == null ? Status.fail("没有新内容") : answer(Status.ok(), newest);
		});
		try {
			ServerSocket push = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
			s.sockets.add(push);
			s.on("/utility/PushServer.aspx", r -> Status.ok().put("host", "127.0.0.1").put("port", push.getLocalPort()));
			Thread t = new Thread(() -> accept(push, s.data()));
			t.setDaemon(true);
			t.start();
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	static JSONObject update(Request r) throws Exception {
		JSONObject u = r.data().object("update");
		if (!u.has("version"))
			return Status.fail("当前已是最新版本");
		return Status.ok().put("version", u.getString("version")).put("date", u.optString("date")).put("url", r.url(u.optString("url")));
	}

	static JSONObject logout(Request r) {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("未登录");
		u.loginstr = null;
		return Status.ok();
	}

	/** The news entry with the highest id above lastId, or null. */
	static JSONObject newest(Data data, long lastId) {
		JSONObject best = null;
		JSONArray news = data.list("news");
		synchronized (data) {
			for (int i = 0; i < news.length(); i++) {
				JSONObject n = news.optJSONObject(i);
				if (n.optLong("newLastId") > lastId && (best == null || n.optLong("newLastId") > best.optLong("newLastId")))
					best = n;
			}
		}
		return best;
	}

	private static JSONObject answer(JSONObject status, JSONObject news) throws Exception {
		for (String k : news.keySet())
			status.put(k, news.get(k));
		return status;
	}

	private static void accept(ServerSocket push, Data data) {
		while (!push.isClosed()) {
			try (Socket c = push.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
				String[] login = in.readLine().split(" ");
				long lastId = login.length > 2 ? Long.parseLong(login[2]) : 0;
				Writer out = new OutputStreamWriter(c.getOutputStream(), StandardCharsets.UTF_8);
				JSONObject n;
				while ((n = newest(data, lastId)) != null) {
					out.write(n.toString() + "\n");
					lastId = n.optLong("newLastId");
				}
				out.flush();
			} catch (Exception e) {
			}
		}
	}
}
