/*
 * Holds the views of one friend-dynamic row with three images and a media layout. The constructor
 * ignores its dynamic-view argument, so each field is null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;

public final class FriendDynamicMediaHolder {
    RoundImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView locationView;
    LinearLayout imageLayout;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    LinearLayout mediaLayout;

    FriendDynamicMediaHolder(WeShopFriendDynamicView dynamicView) {
        super();
    }
}
