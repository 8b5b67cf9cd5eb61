/*
 * Closes the quantity dialog when clicked: it dismisses the dialog held by the cart view, then
 * stores null in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartDialogCloser implements View.OnClickListener {
	private CartNumberDialogListener listener;

	CartDialogCloser(CartNumberDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		WeShopCartView.getNumberDialog(listener.adapter.cartView).dismiss();
		WeShopCartView.setNumberDialog(listener.adapter.cartView, null);
	}
}
