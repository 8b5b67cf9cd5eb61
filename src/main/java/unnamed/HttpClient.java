package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.zhui.client2672211.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Blocking HTTP to the platform's server; called off the UI thread. */
public final class HttpClient {
	/**
	 * GETs the URL and parses the answer. A failed request (no connection, an HTTP error) comes back
	 * as an answer whose status says so, with its reason as the message; it is tried again
	 * {@code retries} more times first.
	 */
	public static JsonResponse request(Context context, String url, int retries, boolean useCaches, boolean fresh) throws JSONException {
		return request(context, url, null, retries, useCaches, fresh);
	}

	/** As above, but POSTs the form (URL-encoded name=value pairs) as the body unless it is null. */
	public static JsonResponse request(Context context, String url, String form, int retries, boolean useCaches, boolean fresh) throws JSONException {
		String message;
		do {
			try {
				return new JsonResponse(new String(read(url, form, useCaches, fresh), "UTF-8"));
			} catch (IOException e) {
				message = e.getMessage() == null ? e.toString() : e.getMessage();
			}
		} while (retries-- > 0);
		JSONObject status = new JSONObject().put("success", false).put("message", message);
		return new JsonResponse(new JSONObject().put("StatusInfo", status).toString());
	}

	/** The image at the URL, or null when it cannot be had. */
	public static Bitmap getBitmap(Context context, String url) {
		try {
			byte[] data = read(url, null, true, false);
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			return null;
		}
	}

	private static byte[] read(String url, String form, boolean useCaches, boolean fresh) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setUseCaches(useCaches);
		if (fresh) {
			connection.setRequestProperty("Cache-Control", "no-cache");
		}
		try {
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream body = connection.getOutputStream();
				body.write(form.getBytes("UTF-8"));
				body.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * POSTs the files as multipart/form-data (part "file") to the URL with the form parameters as its
	 * query; the entry's progress is updated on the handler as the bytes go out. A failed request throws.
	 */
	public static JsonResponse upload(BaseActivity activity, String url, String formParams, UploadFile[] files, Handler handler, final PicAdapter adapter, final PicItem entry) throws IOException, JSONException {
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (UploadFile file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.name + "\"\r\nContent-Type: " + file.mime + "\r\n\r\n").getBytes("UTF-8"));
			body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] bytes = body.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + formParams).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setFixedLengthStreamingMode(bytes.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < bytes.length;) {
				int n = Math.min(8192, bytes.length - sent);
				out.write(bytes, sent, n);
				sent += n;
				final int progress = (int) (sent * 99L / bytes.length);
				handler.post(new Runnable() {
					@Override
					public void run() {
						entry.progress = progress;
						adapter.notifyDataSetChanged();
					}
				});
			}
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return new JsonResponse(new String(answer.toByteArray(), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
