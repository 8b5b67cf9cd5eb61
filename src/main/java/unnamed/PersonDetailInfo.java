package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The person of a person page and its three stats; texts are "" when absent ("" hides their view). */
public final class PersonDetailInfo implements Serializable {
	public String avatarUrl;
	public String name;
	public String summary;
	public String detail;
	public boolean flagged;
	public Stat leftStat;
	public Stat middleStat;
	public Stat rightStat;

	public PersonDetailInfo(JSONObject o) {
		avatarUrl = o.optString("avatarUrl");
		name = o.optString("name");
		summary = o.optString("summary");
		detail = o.optString("detail");
		flagged = o.optBoolean("flagged");
		leftStat = new Stat(o.optJSONObject("leftStat"));
		middleStat = new Stat(o.optJSONObject("middleStat"));
		rightStat = new Stat(o.optJSONObject("rightStat"));
	}

	/** A count, its label and the action a tap runs (null: none). */
	public static final class Stat implements Serializable {
		public int count;
		public String label;
		public ActionItem action;

		public Stat(JSONObject o) {
			if (o == null) {
				return;
			}
			count = o.optInt("count");
			label = o.optString("label", null);
			action = o.optJSONObject("action") == null ? null : new ActionItem(o.optJSONObject("action"));
		}
	}
}
