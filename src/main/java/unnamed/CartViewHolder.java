/*
 * Groups the image and text views of one cart row in package-private fields; the constructor
 * accepts the cart view but stores nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopCartView;

public final class CartViewHolder {
	ImageView checkBox;
	LinearLayout row;
	LinearLayout container;
	ImageView thumbnail;
	TextView priceView;
	TextView countView;
	TextView subtotalView;
	TextView specView;
	TextView stockView;
	TextView statusView;
	TextView nameView;

	CartViewHolder(WeShopCartView cartView) {
	}
}
