/*
 * Click listener on the order list screen that brings the app's main activity back to the front.
 * The intent is built on the order view's host activity, and that activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.main;
import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class OpenMainClickListener implements View.OnClickListener
{
    private WeShopMyOrderView myOrderView;
    
    public OpenMainClickListener(final WeShopMyOrderView myOrderView) {
        this.myOrderView = myOrderView;
    }
    
    public final void onClick(final View view) {
        final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.myOrderView), main.class);
        // CLEAR_TOP closes the activities above an existing main instance. SINGLE_TOP
        // reuses that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaced every earlier flag, so SINGLE_TOP has to be added afterwards rather
        // than set.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.myOrderView).startActivity(intent);
    }
}
