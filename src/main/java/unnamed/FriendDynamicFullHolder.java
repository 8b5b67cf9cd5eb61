/*
 * Holds the views of one friend-dynamic row with up to five images and like, comment and reply
 * count views. The constructor takes the dynamic view but keeps nothing from it, so every field is
 * null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;

public final class FriendDynamicFullHolder {
    RoundImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView locationView;
    LinearLayout imageLayout;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    TextView likeCountView;
    TextView commentCountView;
    TextView replyCountView;

    FriendDynamicFullHolder(WeShopFriendDynamicView dynamicView) {
        super();
    }
}
