/*
 * Click listener on the cart's receiver area, which first shows the progress dialog. When the cart
 * has no receiver, it opens the add-receiver screen: a BaseActivity with a type 211 action,
 * IsModify false and IsFirst true. Otherwise it starts ReceiverInfoTask on a new thread to load
 * the receiver list. Both paths start their activity with request code 60234, the code
 * CartReceiverResultListener checks for.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopOrderCartView;

public final class ReceiverClickListener implements View.OnClickListener
{
    final WeShopOrderCartView view;
    
    public ReceiverClickListener(final WeShopOrderCartView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        WeShopOrderCartView.getProgressDialog(this.view).show();
        // Without a saved receiver the user is sent to add the first one
        if (!WeShopOrderCartView.getCartInfo(this.view).hasReceiver) {
            final Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            final ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
            // On this path the dialog is dismissed right after the activity starts. On the other
            // path, ReceiverInfoTask dismisses it.
            WeShopOrderCartView.getProgressDialog(this.view).dismiss();
        }
        else {
            new Thread(new ReceiverInfoTask(this)).start();
        }
    }
}
