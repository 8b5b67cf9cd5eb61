/*
 * A sticky background service that keeps one socket open to a push server. A worker thread asks
 * the HTTP API for the push host and port and opens the socket. It then sends a login line with
 * the last stored id and reads one JSON line per pushed alarm. Each alarm is posted to the main
 * thread for AlarmAlert. Closing the socket in onDestroy makes the blocked read throw, which ends
 * the worker.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import unnamed.ActionResult;
import unnamed.AlarmInfo;
import unnamed.HttpClient;
import unnamed.UrlConfig;

/**
 * Background notification, socket mode: asks the server for its push address, sends
 * "LOGIN zid lastId" and alerts for each JSON line the server pushes.
 */
public final class TuisongService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile, since the worker thread writes it and the main thread reads it in onStartCommand
	 * and onDestroy.
	 */
	private volatile Socket socket;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The field is set only once the connection opens; while it is set, further start commands
		// start no new listener.
		if (socket == null) {
			new Thread(this::listen).start();
		}
		// START_STICKY asks the system to recreate the service after killing it.
		return START_STICKY;
	}

	private void listen() {
		try {
			JSONObject address = HttpClient.request(this, UrlConfig.getServerUrl(this, "") + "/utility/PushServer." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(this), 0, false, true);
			// A missing or failed StatusInfo ends the worker without opening a socket.
			if (!new ActionResult(address.optJSONObject("StatusInfo")).success) {
				return;
			}
			socket = new Socket(address.getString("host"), address.getInt("port"));
			// The last id stored under "lastid" in the app's default preferences, or 0 when none
			// is stored.
			long lastId = getSharedPreferences("cn.zhui.client2672211_preferences", MODE_PRIVATE).getLong("lastid", 0);
			OutputStream out = socket.getOutputStream();
			out.write(("LOGIN 2672211 " + lastId + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			// Reads until the server closes the stream (readLine returns null) or the socket is
			// closed, and the worker thread then ends.
			while ((line = in.readLine()) != null) {
				AlarmInfo info = new AlarmInfo(new JSONObject(line));
				// AlarmAlert runs on the main thread through the handler, never on this socket
				// thread.
				handler.post(() -> cn.zhui.client2672211.AlarmAlert.alert(this, info));
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
