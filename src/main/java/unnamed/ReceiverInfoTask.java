/*
 * Runs off the UI thread after a receiver click. It loads the receiver list through ApiClient and
 * opens the list screen, a BaseActivity with a type 210 action and the list as the ReceiverInfo
 * extra, with request code 60234. The progress dialog shown by ReceiverClickListener is dismissed
 * on success and on failure, and a failure only prints the stack trace.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopOrderCartView;

final class ReceiverInfoTask implements Runnable
{
    private ReceiverClickListener listener;
    
    ReceiverInfoTask(final ReceiverClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        try {
            final ReceiverListResponse receiverList = ApiClient.loadReceiverInfo(WeShopOrderCartView.getActivity(this.listener.view));
            final Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
            final ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", receiverList);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.listener.view).dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.listener.view).dismiss();
        }
    }
}
