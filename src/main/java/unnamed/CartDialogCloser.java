package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartDialogCloser implements View.OnClickListener {
	private CartNumberDialogListener adapter;

	CartDialogCloser(CartNumberDialogListener p_adapter) {
		this.adapter = p_adapter;
	}

	@Override
	public final void onClick(View view) {
		// Dismisses the dialog and clears the stored reference so the view no longer holds it.
		WeShopCartView.getNumberDialog(adapter.adapter.cartView).dismiss();
		WeShopCartView.setNumberDialog(adapter.adapter.cartView, (Dialog) null);
	}
}
