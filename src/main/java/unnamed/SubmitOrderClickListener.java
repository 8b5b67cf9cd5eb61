/*
 * Submit button listener on the cart view. With a receiver set, it shows the progress dialog and
 * posts a SubmitOrderTask to the view's handler. Without one, it shows a fixed prompt and submits
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopOrderCartView;

public final class SubmitOrderClickListener implements View.OnClickListener
{
    final WeShopOrderCartView view;
    
    public SubmitOrderClickListener(final WeShopOrderCartView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        // CartReceiverResultListener sets this receiver when the user picks one.
        if (WeShopOrderCartView.getCartInfo(this.view).receiver != null) {
            WeShopOrderCartView.getProgressDialog(this.view).show();
            WeShopOrderCartView.getHandler(this.view).post(new SubmitOrderTask(this));
        }
        else {
            WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
        }
    }
}
