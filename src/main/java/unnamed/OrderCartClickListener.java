/*
 * Click listener on the cart view that passes the cart info's action to DialogUtil.handleAction
 * with the view's host activity, so the click runs whatever that action describes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopOrderCartView;

public final class OrderCartClickListener implements View.OnClickListener
{
    private WeShopOrderCartView view;
    
    public OrderCartClickListener(final WeShopOrderCartView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        DialogUtil.handleAction(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).action, null);
    }
}
