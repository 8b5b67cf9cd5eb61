/*
 * Runs on its own thread, started by CartReceiverResultListener, to request the yunfei calculation
 * for the cart. It builds the WsOrderCartYunfeiCalculator URL, parses the reply into a
 * YunfeiResult and posts a YunfeiUpdateTask with it to the view's handler. On an exception it
 * prints the stack trace and leaves the view unchanged.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopOrderCartView;

final class YunfeiCalculateTask implements Runnable
{
    final CartReceiverResultListener listener;
    private ReceiverInfo info;
    
    YunfeiCalculateTask(final CartReceiverResultListener listener, final ReceiverInfo info) {
        this.listener = listener;
        this.info = info;
    }
    
    @Override
    public final void run() {
        try {
            final BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.view);
            final String cartId = WeShopOrderCartView.getCartId(this.listener.view);
            final int cityId = this.info.cityId;
            // The city comes from the ReceiverInfo passed in. The receiver id is read from the
            // view, which CartReceiverResultListener set to the same receiver before starting this
            // task.
            final long receiverId = WeShopOrderCartView.getReceiverId(this.listener.view);
            // Cart 7, city 3 and receiver 5 give
            // "...WsOrderCartYunfeiCalculator.<extension>?&cartId=7&cityId=3&receiverId=5",
            // followed by the common parameters.
            final String yunFeiCalculateUrl = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlConfig.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlConfig.getCommonParams(activity);
            final YunfeiResult yunfeiResult = new YunfeiResult(HttpClient.request(activity, yunFeiCalculateUrl, 0, true, false));
            WeShopOrderCartView.getHandler(this.listener.view).post(new YunfeiUpdateTask(this, yunfeiResult));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
