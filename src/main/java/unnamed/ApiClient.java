package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client2672211.BaseActivity;

import java.net.URLEncoder;


/** The platform's API: each call builds its request, fetches it and parses the answer. */
public final class ApiClient {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void log(String message) {
		log("ZhuiDebug", message);
	}

	/** The image URL asking for that size; 0 keeps the original size. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || (width <= 0 && height <= 0)) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** The image URL asking for that width. */
	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	/** An action's API form: its rows, follow-up actions and status. The item's type names an action that has no id. */
	public static ActionResponse loadAction(Context context, int zid, int actionId, String sourceId, String actionParam, ActionItem item, boolean refresh) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/ApiFormShowList." + UrlConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + (item == null ? "" : "&Type=" + item.type) + (actionParam == null ? "" : actionParam)
				+ UrlConfig.getCommonParams(context);
		return new ActionResponse(HttpClient.request(context, url, 0, !refresh, refresh));
	}

	/** A content page: one page of the action's article (or of the content URL and navigation id), images sized to that width. */
	public static PageInfo loadPage(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int noOptimize, String navId, String refresh,
			int imageWidth, ActionItem item, boolean fresh) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/ContentShow." + UrlConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId == null ? "" : sourceId) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId == null ? "" : navId)
				+ "&Refresh=" + refresh + "&ImageWidth=" + imageWidth + (actionParam == null ? "" : actionParam) + UrlConfig.getCommonParams(context);
		return new PageInfo(HttpClient.request(context, url, 0, !fresh, fresh));
	}

	/** One page of a weibo post's comments or replies: the page address (of the list) and the page number. */
	public static PageData loadPageData(Context context, String pageUrl, int pageId, boolean fresh) throws Exception {
		return new PageData(HttpClient.request(context, pageUrl + "&CurrentPage=" + pageId + UrlConfig.getCommonParams(context), 0, !fresh, fresh));
	}

	/** The posts of the user's friends. */
	public static FriendDynamicList loadFriendDynamics(Context context, String actionParam) throws Exception {
		return new FriendDynamicList(HttpClient.request(context, UrlConfig.getServerUrl(context, "") + "/weshop/user/WsFriendDynamic." + UrlConfig.extension + "?"
				+ (actionParam == null ? "" : actionParam) + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** What the app does with a URL met in a page. */
	public static UrlAction parseUrl(Context context, String url) {
		return new UrlAction(url);
	}

	/** The place card of a type-16 action: the place as the one row of a list. */
	public static ListResult loadMapCard(Context context, ActionItem item) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/MapCard." + UrlConfig.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + URLEncoder.encode(item.sourceId == null ? "" : item.sourceId) + (item.actionParam == null ? "" : item.actionParam) + UrlConfig.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, 0, true, false));
	}
	/** The module page an action opens; an empty url asks for the action's page on the server. */
	public static ModulePage loadModulePage(Context context, String url, String param) throws Exception {
		String base = url == null || url.length() == 0 ? UrlConfig.getServerUrl(context, "") + "/module/ModulePage." + UrlConfig.extension + "?"
				: url.startsWith("/") ? UrlConfig.getServerUrl(context, "") + url : url;
		return new ModulePage(HttpClient.request(context, base + (base.indexOf('?') < 0 ? "?" : "") + (param == null ? "" : param) + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** A module's content: its HTML or its blocks. */
	public static ModulePage loadModule(BaseActivity activity, int moduleId, String param) throws Exception {
		String url = UrlConfig.getServerUrl(activity, "") + "/module/Module." + UrlConfig.extension + "?ModuleID=" + moduleId + (param == null ? "" : param) + UrlConfig.getCommonParams(activity);
		return new ModulePage(HttpClient.request(activity, url, 0, false, true));
	}
	/** A page of an action's list (pageSize 0: the server's page size). */
	public static ListResult loadListPage(Context context, ActionItem item, String param, int page, int pageSize, boolean refresh) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/List." + UrlConfig.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + URLEncoder.encode(item.sourceId == null ? "" : item.sourceId) + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ (item.targetId == 0 ? "" : "&TargetID=" + item.targetId) + (item.actionParam == null ? "" : item.actionParam) + (param == null ? "" : param)
				+ UrlConfig.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, 0, !refresh, refresh));
	}

	/** Page 1 of the list the screen shows, fetched afresh. */
	public static ListResult reloadList(BaseActivity activity) throws Exception {
		return loadListPage(activity, activity.actionItem, "", 1, 50, true);
	}

	/** Runs the request of a detail toggle's state (an absolute URL from the server). */
	public static DetailResult fetchDetail(Context context, String url) throws Exception {
		return new DetailResult(HttpClient.request(context, url + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Runs the request of a detail toggle's other state. */
	public static DetailResult fetchReloadDetail(Context context, String url) throws Exception {
		return fetchDetail(context, url);
	}

	/** Removes the item from the signed-in user's favourites. */
	public static FavoriteResult removeFavorite(Context context, long itemId, long groupId) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavDel." + UrlConfig.extension + "?ItemId=" + itemId + "&gid=" + groupId + UrlConfig.getCommonParams(context);
		return new FavoriteResult(HttpClient.request(context, url, 0, true, false).toString());
	}

	/** The signed-in user's info for the user centre. */
	public static LoadResult loadUserInfo(Context context) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, false, true));
	}

	/** One page (of that size) of the personal centre's records at the URL. */
	public static ItemsPage getItemsPage(Context context, String url, int page, int pageSize) throws Exception {
		return new ItemsPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Signs the user in for the day at the sign action's URL. */
	public static DetailResult signIn(Context context, String url) throws Exception {
		return new DetailResult(HttpClient.request(context, url + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** The order cart of the cart lines the action names ("&CartID=1,2"). */
	public static OrderCartInfo loadOrderCart(Context context, String actionParam) throws Exception {
		return new OrderCartInfo(HttpClient.request(context, UrlConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCart." + UrlConfig.extension + "?"
				+ (actionParam == null ? "" : actionParam) + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** The user's cart. */
	public static CartListResult loadCartList(Context context) throws Exception {
		return new CartListResult(HttpClient.request(context, UrlConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartList." + UrlConfig.extension + "?"
				+ UrlConfig.getCommonParams(context), 0, false, true));
	}
	/** A page (of that size) of the signed-in user's conversations, newest first. */
	public static MessageLastResult loadLastMessages(BaseActivity activity, int pageSize, int page) throws Exception {
		String url = UrlConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgLast." + UrlConfig.extension + "?PageSize=" + pageSize + "&CurrentPage=" + page + UrlConfig.getCommonParams(activity);
		return new MessageLastResult(HttpClient.request(activity, url, 0, false, true));
	}

	/** A page (of that size) of the conversation that the action's parameter names, newest first. */
	public static MessageHistoryResult loadMessageHistory(BaseActivity activity, String actionParam, int pageSize, int page) throws Exception {
		String url = UrlConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgHistory." + UrlConfig.extension + "?PageSize=" + pageSize + "&CurrentPage=" + page + actionParam + UrlConfig.getCommonParams(activity);
		return new MessageHistoryResult(HttpClient.request(activity, url, 0, false, true));
	}
	/** The price of buying quantity of the goods (sku) sent to the address: freight and coupon. */
	public static OrderPriceResult getOrderPrice(BaseActivity activity, long goodsId, int quantity, long addressId, long skuId) throws Exception {
		return new OrderPriceResult(HttpClient.request(activity, UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPrice." + UrlConfig.extension + "?goodsId=" + goodsId + "&Num=" + quantity
				+ "&AddressId=" + addressId + "&SkuId=" + skuId + UrlConfig.getCommonParams(activity), 0, false, true));
	}

	/** One page (of that size) of the orders at the list's URL. */
	public static OrderListResult getOrderList(BaseActivity activity, String url, int pageSize, int page) throws Exception {
		return new OrderListResult(HttpClient.request(activity, url + "&PageSize=" + pageSize + "&CurrentPage=" + page + UrlConfig.getCommonParams(activity), 0, false, true));
	}

	/** The tracking of the order of that code (or of the action's "&OID=" parameter), with the user's orders. */
	public static LogisticResponse getLogistic(Context context, String orderCode) throws Exception {
		return new LogisticResponse(HttpClient.request(context, UrlConfig.getServerUrl(context, "") + "/weshop/order/WsLogistic." + UrlConfig.extension + "?OrderCode=" + orderCode
				+ UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** Shows an alert with a title, a message, an icon and a close button. */
	public static void a(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon).setPositiveButton(cn.zhui.client2672211.R.string.close, null).show();
	}
	/** The address of a product's (type 222) or other content's comments with the action's parameters, without paging. */
	public static String getCommentUrl(Context context, int type, String param) {
		return UrlConfig.getServerUrl(context, "") + (type == 222 ? "/weshop/item/WsItemComments." : "/content/CommentList.") + UrlConfig.extension + "?" + (param == null ? "" : param);
	}

	/** One page (of that size) of the comments at that address. */
	public static CommentListResult fetchList(Context context, String url, int page, int pageSize) throws Exception {
		return new CommentListResult(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context), 0, false, true));
	}

	/** One page of a product's comments. */
	public static CommentListResult getWeShopCommentList(Context context, String param, int page, int pageSize) throws Exception {
		return fetchList(context, getCommentUrl(context, 222, param), page, pageSize);
	}

	/** One page of other content's comments. */
	public static CommentListResult getCommentList(Context context, String param, int page, int pageSize) throws Exception {
		return fetchList(context, getCommentUrl(context, 0, param), page, pageSize);
	}

	/** Posts a comment (or a reply to one comment and its author) on a target, with uploaded pictures and an order's evaluation parameters. */
	public static CommentResult postComment(Context context, long targetId, String text, long replyCommentId, long replyUserId, long toUserId, String picIds, String orderParams) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + UrlConfig.extension + "?TargetID=" + targetId + "&Content=" + URLEncoder.encode(text == null ? "" : text, "UTF-8")
				+ "&ReplyID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&ToUserID=" + toUserId + "&PicIds=" + URLEncoder.encode(picIds == null ? "" : picIds, "UTF-8")
				+ (orderParams == null || orderParams.length() == 0 ? "" : "&" + orderParams) + UrlConfig.getCommonParams(context);
		return new CommentResult(HttpClient.request(context, url, 0, false, true));
	}

	/** Deletes the viewer's own comment. */
	public static ContentInfo deleteComment(Context context, long commentId) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDel." + UrlConfig.extension + "?commentId=" + commentId + UrlConfig.getCommonParams(context);
		return new ContentInfo(HttpClient.request(context, url, 0, false, true).getSection("StatusInfo"));
	}
	/** The places one level below the place of that id (1: the provinces). */
	public static CityListResult getCityList(Context context, int parentId) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/user/WsCityList." + UrlConfig.extension + "?ParentID=" + parentId + UrlConfig.getCommonParams(context);
		return new CityListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The signed-in user's saved receivers. */
	public static ReceiverListResponse loadReceiverInfo(Context context) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(context);
		return new ReceiverListResponse(HttpClient.request(context, url, 0, false, true));
	}

	/** Saves the changed receiver (its id names it), in the fields of the add request. */
	public static ActionResult saveReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverEdit." + UrlConfig.extension + "?ReceiverId=" + info.id + "&Province=" + info.provinceId
				+ "&City=" + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
				+ "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobile) + "&areaCode=" + URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt=" + URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault
				+ UrlConfig.getCommonParams(context);
		return new ActionResult(HttpClient.request(context, url, 0, false, true).optJSONObject("StatusInfo"));
	}
}
