package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2672211.R;

/** The row's delete text: asks to confirm, then removes the line from the cart. */
final class CartDeleteClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	final CartItem item;
	final int position;

	CartDeleteClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setMessage(R.string.cart_delete_confirm).setPositiveButton(R.string.ok, new CartDeleteRequest(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
