/*
 * Caches the avatar, name, unread badge, content and time views of one latest-message row; the
 * constructor keeps nothing from its list-view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

public final class MessageLastHolder {
    ImageView avatar;
    TextView nameView;
    TextView unreadBadge;
    TextView contentView;
    TextView timeView;

    MessageLastHolder(WeShopMessageLastListView listView) {
        super();
    }
}
