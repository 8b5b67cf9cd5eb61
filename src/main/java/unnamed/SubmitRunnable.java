/*
 * Sends the evaluation from a background thread and reports back through the evaluation view's
 * handler. With the action item's commentMode set, it posts a comment through ApiClient. Otherwise
 * it builds an order-finish URL from the order parameters, the URL-encoded text and the picture
 * ids, and reads the StatusInfo section of the reply. Success posts a runnable that closes the
 * activity with a result code for that path. An unsuccessful status posts one that shows the
 * status message. Any exception posts one that shows the exception's message.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable{
	final SubmitClickListener parent;
	private String picIds;
	SubmitRunnable(SubmitClickListener listener, String picIds) {
		this.parent = listener;
		this.picIds = picIds;
	}

	public final void run() {
		try {
			String comment = WeShopEvaluationView.getCommentEdit(this.parent.owner).getText()
					.toString();
			// An empty comment with pictures gets stock text from resources; an empty comment
			// without pictures is sent empty.
			if (comment.equals("") && !this.picIds.equals("")) {
				comment = WeShopEvaluationView.getActivity(this.parent.owner)
						.getString(R.string.evaluation_picture_only_text);
			}
			System.out.println("picid = " + this.picIds);
			if (this.parent.actionItem.commentMode) {
				CommentResult commentresult = ApiClient.postComment(
						WeShopEvaluationView.getActivity(this.parent.owner), 0L, comment, 0L, 0L, 0L,
						picIds, WeShopEvaluationView.getOrderParams(this.parent.owner));
				if (commentresult.status.success) {
					WeShopEvaluationView.getHandler(this.parent.owner).post(new FinishOkRunnable(this));
				} else {
					WeShopEvaluationView.getHandler(this.parent.owner).post(new ShowUploadResultRunnable(this, commentresult));
				}
			} else {
				// URLEncoder.encode(String) uses the platform default charset; only the comment
				// and the ids are encoded, while the order and common parameters are appended as
				// given.
				ActionResult actionresult = new ActionResult(HttpClient.request(WeShopEvaluationView.getActivity(this.parent.owner), UrlConfig.getServerUrl(WeShopEvaluationView.getActivity(this.parent.owner), 
								"")
								+ "/weshop/order/WsOrderFinish."
								+ UrlConfig.extension
								+ "?"
								+ WeShopEvaluationView.getOrderParams(this.parent.owner)
								+ "&msg="
								+ URLEncoder.encode(comment)
								+ "&PicIds="
								+ URLEncoder.encode(picIds)
								+ UrlConfig.getCommonParams(WeShopEvaluationView.getActivity(this.parent.owner)), 0, true, false)
								.getSection("StatusInfo"));
				if (actionresult.success) {
					WeShopEvaluationView.getHandler(this.parent.owner).post(new FinishResultRunnable(this));
				} else {
					WeShopEvaluationView.getHandler(this.parent.owner).post(new ShowStatusErrorRunnable(this, actionresult));
				}
			}
		} catch (Exception e) {
			// Any exception from either path, including one from a null result, ends up here and
			// is shown on the handler's thread.
			WeShopEvaluationView.getHandler(this.parent.owner).post(new ShowExceptionRunnable(this, e));
		}
	}
}
