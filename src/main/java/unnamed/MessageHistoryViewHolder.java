/*
 * Holds a message row's child views in the row's tag so that getView can rebind a reused row
 * without looking the views up again. The constructor argument is not used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public final class MessageHistoryViewHolder
{
  ImageView avatarView;
  TextView messageText;
  ImageView pictureView;
  TextView timeText;

  MessageHistoryViewHolder(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }
}
