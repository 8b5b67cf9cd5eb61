/*
 * Starts the main activity from the order view's host activity with CLEAR_TOP and SINGLE_TOP. An
 * existing main instance is therefore reused, and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.main;
import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class OpenMainOnClickListener implements View.OnClickListener
{
    private WeShopMyOrderView myOrderView;
    
    public OpenMainOnClickListener(final WeShopMyOrderView myOrderView) {
        this.myOrderView = myOrderView;
    }
    
    public final void onClick(final View view) {
        final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.myOrderView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps the CLEAR_TOP set on the line above, whereas a second setFlags would drop
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.myOrderView).startActivity(intent);
    }
}
