package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A story row of a person page: an image or an inner card; texts are "" when absent; the action a tap runs. */
public final class PersonDetailItem implements Serializable {
	public String userFace;
	public String userName;
	public String title;
	public String image;
	public String summary;
	public InnerItemInfo innerInfo;
	public ActionItem action;

	public PersonDetailItem(JSONObject o) {
		userFace = o.optString("userFace");
		userName = o.optString("userName");
		title = o.optString("title");
		image = o.optString("image");
		summary = o.optString("summary");
		innerInfo = o.optJSONObject("innerInfo") == null ? null : new InnerItemInfo(o.optJSONObject("innerInfo"));
		action = o.optJSONObject("action") == null ? null : new ActionItem(o.optJSONObject("action"));
	}
}
