/*
 * Holds the views of one friend-dynamic row with a second layout, one image and a count view. The
 * constructor ignores its argument, so every field is null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleHolder {
    RoundImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView locationView;
    LinearLayout imageLayout;
    LinearLayout secondLayout;
    ImageView image;
    TextView countView;

    FriendDynamicSimpleHolder(WeShopFriendDynamicView dynamicView) {
        super();
    }
}
