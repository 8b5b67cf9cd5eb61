/*
 * Holds the views of one friend-dynamic row built around a second layout, a single image and a
 * LayoutImageView. The constructor ignores its dynamic-view argument, so each field is null until
 * set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;

public final class FriendDynamicLayoutHolder {
    RoundImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView locationView;
    LinearLayout imageLayout;
    LinearLayout secondLayout;
    ImageView image;
    LayoutImageView layoutImage;

    FriendDynamicLayoutHolder(WeShopFriendDynamicView dynamicView) {
        super();
    }
}
