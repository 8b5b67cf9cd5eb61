// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers carrying only the "StatusInfo" block; handlers put their payload beside it. */
public final class Status {
	private Status() {
	}

	public static JSONObject ok() {
		return answer(true, "");
	}

	public static JSONObject fail(String message) {
		return answer(false, message == null ? "" : message);
	}

	private static JSONObject answer(boolean success, String message) {
		try {
			return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
