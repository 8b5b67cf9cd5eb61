/*
 * Sends the text in the message input to the current conversation on a worker thread. The
 * add-message URL is built from the server address, the conversation's query string, the encoded
 * message and the common parameters. The reply is wrapped in a MessageAddResult, and either
 * MessageSentRunnable or MessageSendFailRunnable is posted to the history view's handler.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendRunnable implements Runnable {
    final MessageHistoryController controller;

    public MessageSendRunnable(MessageHistoryController controller) {
        super();
        this.controller = controller;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getHostActivity(this.controller.listView);
            String query = WeShopMessageHistroyListView.getConversation(this.controller.listView).queryString;
            String message = WeShopMessageHistroyListView.getMessageInput(this.controller.listView).getContent();
            StringBuilder url = new StringBuilder(String.valueOf(UrlConfig.getServerUrl(activity, "")));
            url.append("/weshop/user/WsMsgAdd.");
            url.append(UrlConfig.extension);
            url.append("?");
            // The conversation's query string is appended as it is, straight after the "?", and
            // the message follows as the Msg parameter.
            url.append(query);
            url.append("&Msg=");
            // URLEncoder.encode without a charset uses the platform default, and turns a message
            // such as "a b&c" into "a+b%26c" so it cannot split the query.
            url.append(URLEncoder.encode(message));
            url.append(UrlConfig.getCommonParams(activity));
            MessageAddResult result = new MessageAddResult(HttpClient.request(
                    activity, url.toString(), 0,
                    true, false));
            if (!result.status.success) {
                WeShopMessageHistroyListView.getHandler(this.controller.listView).post(
                        new MessageSendFailRunnable(this, result));
            } else {
                WeShopMessageHistroyListView.getHandler(this.controller.listView).post(
                        new MessageSentRunnable(this, result));
            }

        } catch (Exception e) {
            // Failures are logged and the generic error is shown.
            e.printStackTrace();
            DialogUtil.showError(WeShopMessageHistroyListView.getHostActivity(this.controller.listView), WeShopMessageHistroyListView.getHostActivity(this.controller.listView).getString(R.string.unknown_error), null);
        }

    }
}
