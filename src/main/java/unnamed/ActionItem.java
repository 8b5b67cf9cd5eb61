package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One platform action: what to open (type, innerType, listType...) and with which server ids
 * (zid, actionId, sourceId, actionParam) or url.
 */
public final class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId;
	public String actionParam;
	public int type;
	public int innerType;
	public int listType;
	public int subType;
	public int iconType;
	public int menuType;
	public String title;
	public String iconUrl;
	public String url;
	public boolean keepHistory;
	public boolean selected;
	public boolean needsResult;
	public int state;
	public int uiControl;
	public boolean commentMode;
	public long targetId;
	/** The order whose tracking this item opens (the logistics screen's order list). */
	public String orderCode;

	/** An item built in code: empty strings, kept in history. */
	public ActionItem() {
		sourceId = "";
		actionParam = "";
		title = "";
		iconUrl = "";
		url = "";
		keepHistory = true;
	}

	/** An item that opens the URL of a parsed link (type 20, subType 10). */
	public ActionItem(UrlAction urlAction) {
		this();
		type = 20;
		subType = 10;
		url = urlAction.url;
	}

	public ActionItem(JSONObject o) {
		zid = o.optInt("zid");
		actionId = o.optInt("actionId");
		sourceId = o.optString("sourceId", null);
		actionParam = o.optString("actionParam", null);
		type = o.optInt("type");
		innerType = o.optInt("innerType");
		listType = o.optInt("listType");
		subType = o.optInt("subType");
		iconType = o.optInt("iconType");
		menuType = o.optInt("menuType");
		title = o.optString("title", null);
		iconUrl = o.optString("iconUrl", null);
		url = o.optString("url", null);
		keepHistory = o.optBoolean("keepHistory");
		selected = o.optBoolean("selected");
		needsResult = o.optBoolean("needsResult");
		state = o.optInt("state");
		uiControl = o.optInt("uiControl");
		commentMode = o.optBoolean("commentMode");
		targetId = o.optLong("targetId");
		orderCode = o.optString("orderCode", null);
	}

	/** This item as JSON text, in the form the constructor reads. */
	public String toJson() {
		JSONObject o = new JSONObject();
		try {
			o.put("zid", zid);
			o.put("actionId", actionId);
			o.put("sourceId", sourceId);
			o.put("actionParam", actionParam);
			o.put("type", type);
			o.put("innerType", innerType);
			o.put("listType", listType);
			o.put("subType", subType);
			o.put("iconType", iconType);
			o.put("menuType", menuType);
			o.put("title", title);
			o.put("iconUrl", iconUrl);
			o.put("url", url);
			o.put("keepHistory", keepHistory);
			o.put("selected", selected);
			o.put("needsResult", needsResult);
			o.put("state", state);
			o.put("uiControl", uiControl);
			o.put("commentMode", commentMode);
			o.put("targetId", targetId);
			o.put("orderCode", orderCode);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return o.toString();
	}
}
