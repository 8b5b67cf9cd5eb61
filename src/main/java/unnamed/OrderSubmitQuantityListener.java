/*
 * Click listener on the order submit view that opens the quantity dialog. It copies the product's
 * quantity into the view, then either shows the current dialog again or builds a new one. A new
 * dialog holds the stock count, a MyRange set to the quantity with the stock as its maximum, and
 * confirm and cancel buttons. OrderQuantityListener, OrderSubmitClickListener and
 * OrderDialogDismissListener each receive this listener and reach the submit view through its
 * submitView field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2672211.component.MyRange;
import cn.zhui.client2672211.view.WeShopOrderSubmitView;

public final class OrderSubmitQuantityListener implements View.OnClickListener
{
    final WeShopOrderSubmitView submitView;
    
    public OrderSubmitQuantityListener(final WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }
    
    public final void onClick(final View view) {
        // The view's quantity is reset from the product on every click, so the dialog always
        // starts from the product's stored quantity.
        WeShopOrderSubmitView.setQuantity(this.submitView, WeShopOrderSubmitView.getProduct(this.submitView).quantity);
        // A quantity dialog that is gone (confirmed, cancelled or closed by an outside touch) is
        // rebuilt from the order item's quantity and stock
        if (WeShopOrderSubmitView.getQuantityDialog(this.submitView) == null || !WeShopOrderSubmitView.getQuantityDialog(this.submitView).isShowing()) {
            // The new dialog replaces the reference kept in the submit view, so later clicks check
            // this dialog.
            WeShopOrderSubmitView.setQuantityDialog(this.submitView, new Dialog(WeShopOrderSubmitView.getHostActivity(this.submitView)));
            // FEATURE_NO_TITLE has to be requested before setContentView.
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).setContentView(R.layout.weshop_number_dialog);
            // The dialog is shown before its views are filled in, and findViewById works as soon
            // as the content view is set.
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).show();
            ((TextView)WeShopOrderSubmitView.getQuantityDialog(this.submitView).findViewById(R.id.weshop_stock_num)).setText(new StringBuilder().append(WeShopOrderSubmitView.getProduct(this.submitView).stock).toString());
            new MyRange(WeShopOrderSubmitView.getHostActivity(this.submitView));
            final MyRange myRange = (MyRange)WeShopOrderSubmitView.getQuantityDialog(this.submitView).findViewById(R.id.weshop_stock_range);
            myRange.setCount(WeShopOrderSubmitView.getProduct(this.submitView).quantity);
            // The range allows values up to the product's stock, and the stock is also the number
            // shown above it.
            myRange.setMax(WeShopOrderSubmitView.getProduct(this.submitView).stock);
            myRange.setOnChange(new OrderQuantityListener(this));
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).findViewById(R.id.confirm_btn).setOnClickListener(new OrderSubmitClickListener(this));
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).findViewById(R.id.cancel_btn).setOnClickListener(new OrderDialogDismissListener(this));
        }
        else {
            // This branch runs only while the dialog is already showing, so it reuses the dialog
            // as it is, without resetting its range.
            WeShopOrderSubmitView.getQuantityDialog(this.submitView).show();
        }
    }
}
