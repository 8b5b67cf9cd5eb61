/*
 * Stores every value from the dialog's range control as the cart view's edit count and shows a
 * toast when the value exceeds the edited row's stock. The value is kept even then, and
 * ConfirmEditClickListener rejects it on confirm.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopCartView;

final class NumberChangeListener implements OnValueChangedListener {
	private CartNumberDialogListener parent;

	NumberChangeListener(CartNumberDialogListener parent){
		this.parent = parent;
	}

	@Override
	public final void onValueChanged(int value){
		WeShopCartView.setEditCount(this.parent.adapter.cartView, value);
		if (value > this.parent.adapter.items.get(WeShopCartView.getEditingPosition(this.parent.adapter.cartView)).stock){
			Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
		}
    }
}
