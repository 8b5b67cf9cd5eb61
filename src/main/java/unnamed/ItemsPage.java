package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of personal-center records (ApiClient.getItemsPage): status, ResultItem rows and paging;
 * the grid's pages also carry the user and the sign-in state of the header.
 */
public final class ItemsPage implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public Pager pager;
	public ResultItem.Info user;
	public SignInfo signInfo;

	public ItemsPage(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new ResultItem(a.optJSONObject(i)));
			}
		}
		JSONObject p = o.optJSONObject("pager");
		pager = p == null ? null : new Pager(p);
		p = o.optJSONObject("user");
		user = p == null ? null : new ResultItem.Info(p);
		p = o.optJSONObject("signInfo");
		signInfo = p == null ? null : new SignInfo(p);
	}

	/** The daily sign-in: the action that signs in, whether done today, the count and its detail. */
	public static final class SignInfo implements Serializable {
		public ActionItem signAction;
		public boolean signedIn;
		public int signCount;
		public PageInfo.Detail detail;

		public SignInfo(JSONObject o) {
			JSONObject a = o.optJSONObject("signAction");
			signAction = a == null ? null : new ActionItem(a);
			signedIn = o.optBoolean("signedIn");
			signCount = o.optInt("signCount");
			a = o.optJSONObject("detail");
			detail = a == null ? null : new PageInfo.Detail(a);
		}
	}
}
