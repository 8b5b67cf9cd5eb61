/*
 * Runs an order's second action once the user confirms the dialog. Before running it, the listener
 * adds itemid and OID from the order's first goods item, and toUID from the order, to that
 * action's URL. It then marks the action as needing a result and runs it through DialogUtil with
 * the order view's result listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopMyOrderView;

final class ConfirmItemDialogListener implements DialogInterface.OnClickListener
{
    private SecondActionClickListener ownerHolder;
    
    ConfirmItemDialogListener(final SecondActionClickListener ownerHolder) {
        this.ownerHolder = ownerHolder;
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Add the missing order parameters to the action URLs before running the action
        if (((ActionItem)this.ownerHolder.order.actions.get(1)).url.indexOf("itemid") < 0) {
            final ActionItem actionItem = (ActionItem)this.ownerHolder.order.actions.get(1);
            actionItem.url += "&itemid=" + ((OrderGoodsItem)this.ownerHolder.order.goods.get(0)).itemId;
        }
        if (((ActionItem)this.ownerHolder.order.actions.get(1)).url.indexOf("OID") < 0) {
            final ActionItem actionItem2 = (ActionItem)this.ownerHolder.order.actions.get(1);
            actionItem2.url += "&OID=" + ((OrderGoodsItem)this.ownerHolder.order.goods.get(0)).orderId;
        }
        if (((ActionItem)this.ownerHolder.order.actions.get(1)).url.indexOf("toUID") < 0) {
            final ActionItem actionItem3 = (ActionItem)this.ownerHolder.order.actions.get(1);
            actionItem3.url += "&toUID=" + this.ownerHolder.order.toUserId;
        }
        ((ActionItem)this.ownerHolder.order.actions.get(1)).needsResult = true;
        DialogUtil.runAction(this.ownerHolder.adapter.activity, (ActionItem)this.ownerHolder.order.actions.get(1), WeShopMyOrderView.getResultListener(this.ownerHolder.adapter.orderView), null, null);
    }
}
