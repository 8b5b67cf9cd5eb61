/*
 * On any touch of a row's quantity view, it records that row's position as the cart view's editing
 * position and the row's current count as the original count. It returns false so the touch is not
 * consumed and the click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
	private CartAdapter adapter;
	private int position;
	
	CartItemTouchListener(CartAdapter cartAdapter, int position){
		this.adapter = cartAdapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event){
		WeShopCartView.setEditingPosition(this.adapter.cartView, this.position);
		WeShopCartView.setOriginalCount(this.adapter.cartView, this.adapter.items.get(WeShopCartView.getEditingPosition(this.adapter.cartView)).count);

		return false;
	}
}
