/*
 * Opens the quantity dialog for the row being edited. It builds a fresh dialog with no title,
 * shows the item's stock, sets the range control to the current count with the stock as its
 * maximum, and wires the confirm and cancel buttons. The dialog is held in the cart view, so the
 * confirm and cancel listeners and later clicks reach the same instance. The editing position it
 * reads is set by CartItemTouchListener just before the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.MyRange;
import cn.zhui.client2672211.view.WeShopCartView;

final class CartNumberDialogListener implements View.OnClickListener {
	final CartAdapter adapter;

	CartNumberDialogListener(CartAdapter paramCartAdapter){
		this.adapter = paramCartAdapter;
	}

	@Override
	public final void onClick(View paramView){
		// A dialog that is gone (confirmed, cancelled or closed by an outside touch) is rebuilt for
		// the row then being edited.
		if (WeShopCartView.getNumberDialog(this.adapter.cartView) == null || !WeShopCartView.getNumberDialog(this.adapter.cartView).isShowing()){
			WeShopCartView.setNumberDialog(this.adapter.cartView, new Dialog(this.adapter.activity));
			WeShopCartView.getNumberDialog(this.adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
			// A touch outside the dialog cancels it, after which isShowing is false and the next
			// click builds a new dialog.
			WeShopCartView.getNumberDialog(this.adapter.cartView).setCanceledOnTouchOutside(true);
			WeShopCartView.getNumberDialog(this.adapter.cartView).setContentView(R.layout.weshop_number_dialog);
			WeShopCartView.getNumberDialog(this.adapter.cartView).show();
			
			((TextView)WeShopCartView.getNumberDialog(this.adapter.cartView).findViewById(R.id.weshop_stock_num)).setText("" + ((CartItem)this.adapter.items
                        .get(WeShopCartView.getEditingPosition(this.adapter.cartView))).stock);
			
			MyRange localMyRange = new MyRange(this.adapter.activity);
			localMyRange = (MyRange)WeShopCartView.getNumberDialog(this.adapter.cartView).findViewById(R.id.weshop_stock_range);
			// Example: count 2 and stock 5 open the range at 2 with a maximum of 5. Each change
			// goes to NumberChangeListener, which stores it as the cart view's edit count.
			localMyRange.setCount(((CartItem)this.adapter.items.get(WeShopCartView.getEditingPosition(this.adapter.cartView))).count);
			
			localMyRange.setMax(((CartItem)this.adapter.items.get(WeShopCartView.getEditingPosition(this.adapter.cartView))).stock);
			localMyRange.setOnChange(new NumberChangeListener(this));
			
			// The confirm and cancel listeners get this listener so they can reach the adapter and
			// the cart view through it.
			WeShopCartView.getNumberDialog(this.adapter.cartView).findViewById(R.id.confirm_btn).setOnClickListener(new ConfirmEditClickListener(this));
			WeShopCartView.getNumberDialog(this.adapter.cartView).findViewById(R.id.cancel_btn).setOnClickListener(new CartDialogCloser(this));
         }else{
            // A dialog that is already showing is shown again as it is, keeping the values it has.
            WeShopCartView.getNumberDialog(this.adapter.cartView).show();
         }
    }
}
