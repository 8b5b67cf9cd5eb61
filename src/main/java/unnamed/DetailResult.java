package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Answer of a detail toggle or sign-in (ApiClient.fetchDetail(ctx, url), fetchReloadDetail, signIn):
 * status, the page body and the actions to show next (altPage after a load, detailPage after a
 * reload); each is null when absent.
 */
public final class DetailResult implements Serializable {
	public ActionResult status;
	public PageInfo.Detail detail;
	public ActionItem altPage;
	public ActionItem detailPage;

	public DetailResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONObject d = o.optJSONObject("detail");
		detail = d == null ? null : new PageInfo.Detail(d);
		d = o.optJSONObject("altPage");
		altPage = d == null ? null : new ActionItem(d);
		d = o.optJSONObject("detailPage");
		detailPage = d == null ? null : new ActionItem(d);
	}
}
