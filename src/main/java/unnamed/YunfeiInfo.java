package unnamed;

import org.json.JSONObject;

/** A freight answer: state 1 with a fee, 0 or -1 with no fee; the message tells which. */
public final class YunfeiInfo {
	public int state;
	public String message;
	public Fee fee;

	public YunfeiInfo(JSONObject o) {
		state = o.optInt("state");
		message = o.optString("message", "");
		JSONObject f = o.optJSONObject("fee");
		fee = f == null ? null : new Fee(f);
	}

	/** The fee: its amount and the text shown for it. */
	public static final class Fee {
		public String value;
		public String text;

		public Fee(JSONObject o) {
			value = o.optString("value", null);
			text = o.optString("text", null);
		}

		public String getText() {
			return text != null ? text : value;
		}
	}
}
