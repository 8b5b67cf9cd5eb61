// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Comments of products (WsItemComments, by "itemId") and of other content (CommentList, by
 * "TargetID"), newest first; posting, deleting one's own and approving (once a user). State:
 * "comments", each {commentId, targetId, userId, replyTarget, content, time, approvers, pictures};
 * uploaded pictures ("uploads") and order evaluations ("evaluations").
 */
public final class Comments {
	static final int NEWEST = 3;

	private Comments() {
	}

	static void register(StubServer s) {
		s.on("/weshop/item/WsItemComments.aspx", r -> list(r, r.param("itemId")));
		s.on("/content/CommentList.aspx", r -> list(r, r.param("TargetID")));
		s.on("/weshop/item/WsCommentAdd.aspx", Comments::add);
		s.on("/weshop/item/WsCommentDel.aspx", Comments::delete);
		s.on("/weshop/item/WsCommentApproval.aspx", Comments::approve);
		s.on("/api/PicUpload.aspx", Comments::upload);
		s.on("/weshop/order/WsOrderFinish.aspx", Comments::finishOrder);
	}

	/** A page of the target's comments (only the viewer's own with self=1), with the pager. */
	static JSONObject list(Request r, String targetId) throws Exception {
		if (targetId == null)
			return Status.fail("缺少评论对象");
		Data.User viewer = r.user();
		boolean self = "1".equals(r.param("self"));
		if (self && viewer == null)
			return Status.fail("请先登录");
		JSONArray all = r.data().list("comments");
		JSONArray matching = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject c = all.getJSONObject(i);
			if (c.optString("targetId").equals(targetId) && (!self || c.getLong("userId") == viewer.uid))
				matching.put(c);
		}
		int page = Math.max(1, r.intParam("CurrentPage", 1));
		int size = Math.max(1, r.intParam("PageSize", 20));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < matching.length() && i < page * size; i++)
			items.put(row(r, matching.getJSONObject(i), viewer));
		int pageCount = Math.max(1, (matching.length() + size - 1) / size);
		return Status.ok().put("items", items)
				.put("pager", new JSONObject().put("page", page).put("pageCount", pageCount).put("totalCount", matching.length()).put("pageKey", targetId + (self ? "-self" : "")));
	}

	/** The product page's part: its NEWEST comments under "list". */
	static JSONObject newest(Request r, String targetId) throws Exception {
		JSONArray all = r.data().list("comments");
		JSONArray list = new JSONArray();
		for (int i = all.length() - 1; i >= 0 && list.length() < NEWEST; i--) {
			if (all.getJSONObject(i).optString("targetId").equals(targetId))
				list.put(row(r, all.getJSONObject(i), r.user()));
		}
		return new JSONObject().put("list", list);
	}

	/** A comment as the app shows it: the author's nick and avatar, approvals counted, deletable by its author. */
	static JSONObject row(Request r, JSONObject c, Data.User viewer) throws Exception {
		JSONObject author = r.data().find("users", "uid", c.getLong("userId"));
		JSONArray pictures = new JSONArray();
		JSONArray stored = c.optJSONArray("pictures");
		for (int i = 0; stored != null && i < stored.length(); i++)
			pictures.put(new JSONObject().put("sourceId", r.url(stored.getString(i))).put("imageUrl", r.url(stored.getString(i))));
		return new JSONObject().put("commentId", c.getLong("commentId")).put("userId", c.getLong("userId")).put("replyTarget", c.optLong("userId"))
				.put("nickname", author == null ? "" : author.optString("nickname")).put("avatarUrl", author == null ? "" : r.url(author.optString("avatarUrl")))
				.put("userType", author == null ? 0 : author.optInt("userType")).put("time", c.optString("time")).put("content", c.optString("content"))
				.put("approveCount", c.getJSONArray("approvers").length()).put("pictures", pictures)
				.put("canDelete", viewer != null && viewer.uid == c.getLong("userId"));
	}

	/** Posts the viewer's comment on TargetID (on the params' itemId when TargetID is 0; a reply when ReplyID names a comment), with the uploaded pictures of PicIds. */
	static JSONObject add(Request r) throws Exception {
		Data.User viewer = r.user();
		if (viewer == null)
			return Status.fail("请先登录");
		String content = r.param("Content");
		if (content == null || content.trim().isEmpty())
			return Status.fail("请输入评论内容");
		long replyId = Long.parseLong(r.param("ReplyID") == null ? "0" : r.param("ReplyID"));
		if (replyId != 0 && r.data().find("comments", "commentId", replyId) == null)
			return Status.fail("回复的评论不存在");
		JSONArray pictures = new JSONArray();
		String picIds = r.param("PicIds");
		for (String id : picIds == null || picIds.isEmpty() ? new String[0] : picIds.split(",")) {
			JSONObject pic = r.data().find("uploads", "id", id);
			if (pic == null)
				return Status.fail("图片不存在: " + id);
			pictures.put(pic.getString("url"));
		}
		JSONObject c = new JSONObject().put("commentId", r.data().nextId()).put("targetId", "0".equals(r.param("TargetID")) && r.param("itemId") != null ? r.param("itemId") : r.param("TargetID")).put("userId", viewer.uid)
				.put("replyCommentId", replyId).put("replyUserId", r.param("ReplyUserID")).put("toUserId", r.param("ToUserID"))
				.put("orderId", r.param("orderId")).put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
				.put("content", content).put("approvers", new JSONArray()).put("pictures", pictures);
		r.data().list("comments").put(c);
		return Status.ok().put("comment", row(r, c, viewer));
	}

	/** Deletes the viewer's own comment. */
	static JSONObject delete(Request r) throws Exception {
		Data.User viewer = r.user();
		if (viewer == null)
			return Status.fail("请先登录");
		JSONArray all = r.data().list("comments");
		for (int i = 0; i < all.length(); i++) {
			JSONObject c = all.getJSONObject(i);
			if (c.optString("commentId").equals(r.param("commentId"))) {
				if (c.getLong("userId") != viewer.uid)
					return Status.fail("只能删除自己的评论");
				all.remove(i);
				return Status.ok();
			}
		}
		return Status.fail("评论不存在");
	}

	/** Approves a comment once per user. */
	static JSONObject approve(Request r) throws Exception {
		Data.User viewer = r.user();
		if (viewer == null)
			return Status.fail("请先登录");
		JSONObject c = r.data().find("comments", "commentId", r.param("commentId"));
		if (c == null)
			return Status.fail("评论不存在");
		JSONArray approvers = c.getJSONArray("approvers");
		for (int i = 0; i < approvers.length(); i++)
			if (approvers.getLong(i) == viewer.uid)
				return Status.fail("您已经赞过了");
		approvers.put(viewer.uid);
		JSONObject answer = Status.ok();
		answer.getJSONObject("StatusInfo").put("message", "点赞成功");
		return answer;
	}

	/** Stores the uploaded picture (multipart part "file") and answers its id. */
	static JSONObject upload(Request r) throws Exception {
		if (r.user() == null)
			return Status.fail("请先登录");
		byte[] file = r.part("file");
		if (file == null || file.length == 0)
			return Status.fail("没有图片");
		String id = "P" + r.data().nextId();
		r.data().list("uploads").put(new JSONObject().put("id", id).put("url", "/img/upload/" + id + ".png").put("size", file.length));
		return Status.ok().put("pics", new JSONArray().put(new JSONObject().put("id", id)));
	}

	/** Records the viewer's evaluation of the order (orderId) with its text and uploaded pictures. */
	static JSONObject finishOrder(Request r) throws Exception {
		Data.User viewer = r.user();
		if (viewer == null)
			return Status.fail("请先登录");
		if (r.param("orderId") == null)
			return Status.fail("订单不存在");
		JSONArray pictures = new JSONArray();
		String picIds = r.param("PicIds");
		for (String id : picIds == null || picIds.isEmpty() ? new String[0] : picIds.split(",")) {
			if (r.data().find("uploads", "id", id) == null)
				return Status.fail("图片不存在: " + id);
			pictures.put(id);
		}
		r.data().list("evaluations").put(new JSONObject().put("orderId", r.param("orderId")).put("uid", viewer.uid).put("msg", r.param("msg")).put("pictures", pictures));
		return Status.ok();
	}
}
