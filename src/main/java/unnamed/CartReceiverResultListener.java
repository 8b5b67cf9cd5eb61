/*
 * Shows the receiver the user picked in the cart view and makes it the order's receiver. A result
 * is used only when the request code is 60234, the result code is 10002 or 10003, and the intent
 * carries a ReceiverInfo. The picked receiver also goes into the cart info and the view's receiver
 * id. A YunfeiCalculateTask starts on a new thread only when the receiver id differs from the one
 * last used for that calculation. That task, and the YunfeiUpdateTask it posts, reach the view and
 * adapter through the fields of this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.view.WeShopOrderCartView;

public final class CartReceiverResultListener implements ActivityResultListener
{
    final OrderCartAdapter adapter;
    final WeShopOrderCartView view;
    
    public CartReceiverResultListener(final WeShopOrderCartView view, final OrderCartAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any other request or result code is ignored, and so is a result without a ReceiverInfo
        // extra.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            final ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getEmptyReceiverView(this.view).setVisibility(View.GONE);
                final String label = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.receiver_label);
                // The mobile number is preferred over the phone number, so name A with mobile M
                // gives "<label> A  M", with two spaces before the number. When both numbers are
                // empty, the name line keeps its earlier text.
                if (!receiverInfo.mobile.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + receiverInfo.receiverName + "  " + receiverInfo.mobile);
                }
                else if (!receiverInfo.phoneNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + receiverInfo.receiverName + "  " + receiverInfo.phoneNumber);
                }
                WeShopOrderCartView.getReceiverAddressView(this.view).setText(receiverInfo.fullAddress);
                // The picked receiver is the order's receiver from now on, so submit no longer refuses.
                WeShopOrderCartView.getCartInfo(this.view).receiver = receiverInfo;
                WeShopOrderCartView.getCartInfo(this.view).hasReceiver = true;
                // OrderSubmitRunnable and YunfeiCalculateTask both read this receiver id from the
                // view.
                WeShopOrderCartView.setReceiverId(this.view, receiverInfo.id);
                // Recalculate the freight only when the receiver changed
                if (WeShopOrderCartView.getYunfeiReceiverId(this.view) != receiverInfo.id) {
                    // The id is recorded before the request starts, so picking the same receiver
                    // again starts no second calculation, even if this one fails.
                    WeShopOrderCartView.setYunfeiReceiverId(this.view, receiverInfo.id);
                    // The request runs off the UI thread, and YunfeiCalculateTask posts its result
                    // back through the view's handler.
                    new Thread(new YunfeiCalculateTask(this, receiverInfo)).start();
                }
            }
        }
    }
}
