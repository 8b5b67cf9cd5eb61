/*
 * Submits the cart as an order. It builds the submit URL from the cart id, the seller comments,
 * the encoded extra parameters, the receiver id, the cart's order identity and the common
 * parameters, then sends it through HttpClient and parses a SubmitResult. On success it sets
 * result 10009 on the host activity and starts, with request code 60234, either WeShopPayActivity
 * with the trade ids or a BaseActivity with a type 200003 action and a buyok flag. A failed status
 * or an exception is shown through OrderSubmitResultTask on the view's handler. The progress
 * dialog shown by SubmitOrderClickListener is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.WeShopPayActivity;
import cn.zhui.client2672211.view.WeShopOrderCartView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class OrderSubmitRunnable implements Runnable
{
    final SubmitOrderTask task;
    
    OrderSubmitRunnable(final SubmitOrderTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        try {
            // Built afresh on each run, so a retry does not send the comments twice.
            final StringBuilder commentParams = new StringBuilder();
            for (int i = 0; i < this.task.listener.view.comments.size(); ++i) {
                // Each non-empty seller comment is added as "&sellerComment_<sellerId>=<content>",
                // with only the content encoded, so seller 12 with "fast" gives "&sellerComment_12=fast".
                if (!((CommentEntry)this.task.listener.view.comments.get(i)).content.equals("")) {
                    commentParams.append("&sellerComment_" + ((CommentEntry)this.task.listener.view.comments.get(i)).sellerId + "=" + URLEncoder.encode(((CommentEntry)this.task.listener.view.comments.get(i)).content));
                }
            }
            final BaseActivity activity = WeShopOrderCartView.getActivity(this.task.listener.view);
            final String cartId = WeShopOrderCartView.getCartId(this.task.listener.view);
            // Unlike the comments, the whole extra string is URL-encoded in one piece and appended
            // straight after them, so any & or = inside it is encoded too.
            final String extraParams = WeShopOrderCartView.getExtraParams(this.task.listener.view);
            // CartReceiverResultListener sets this id in the view when a receiver is picked.
            final long receiverId = WeShopOrderCartView.getReceiverId(this.task.listener.view);
            final String orderIdentity = WeShopOrderCartView.getCartInfo(this.task.listener.view).orderIdentity;
            // For cart 7, receiver 5 and identity X, the query reads CartID=7, then the comment
            // pairs and the encoded extras, then &ReceiverId=5&OrderIdentity=X, and then the
            // common parameters.
            final SubmitResult submitResult = new SubmitResult(HttpClient.request(activity, UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlConfig.extension + "?CartID=" + cartId + commentParams + URLEncoder.encode(extraParams) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + UrlConfig.getCommonParams(activity), 0, true, false));
            // The dialog is dismissed before the status is checked, so it closes on both outcomes.
            WeShopOrderCartView.getProgressDialog(this.task.listener.view).dismiss();
            if (submitResult.status.success) {
                // The result is set before the next activity starts, so it is delivered whenever
                // this activity finishes.
                WeShopOrderCartView.getActivity(this.task.listener.view).setResult(10009, new Intent());
                // Go to payment when the order needs paying, otherwise show the purchase result
                if (submitResult.needPay) {
                    final Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", submitResult.tradeIds);
                    WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(payIntent, 60234);
                }
                else {
                    final Intent buyOkIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), BaseActivity.class);
                    final ActionItem actionItem = new ActionItem();
                    actionItem.type = 200003;
                    buyOkIntent.putExtra("buyok", true);
                    buyOkIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(buyOkIntent, 60234);
                }
            }
            else {
                // The failure message is shown from the view's handler, not from the thread
                // running this code.
                WeShopOrderCartView.getHandler(this.task.listener.view).post(new OrderSubmitResultTask(this, submitResult));
            }
        }
        catch (Exception ex) {
            // An exception closes the progress dialog and shows its message as a failed submit.
            WeShopOrderCartView.getProgressDialog(this.task.listener.view).dismiss();
            ex.printStackTrace();
            final SubmitResult failed = new SubmitResult(new JSONObject());
            failed.status.message = ex.getMessage();
            WeShopOrderCartView.getHandler(this.task.listener.view).post(new OrderSubmitResultTask(this, failed));
        }
    }
}
