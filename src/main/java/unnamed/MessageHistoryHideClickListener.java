/*
 * Closes the image preview by sliding its panel up out of view over 500 ms and then marking it
 * GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

 final class MessageHistoryHideClickListener
  implements View.OnClickListener
{
  private MessageHistoryImageClickListener owner;

   MessageHistoryHideClickListener(MessageHistoryImageClickListener paramMessageHistoryImageClickListener)
  {
    this.owner = paramMessageHistoryImageClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The panel moves from its own position to one full screen height above it. For example, on a
    // 1920px screen it ends at -1920.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.owner.adapter.activity.screenHeight * -1);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewPanel(this.owner.adapter.listView).startAnimation(localTranslateAnimation);
    WeShopMessageHistroyListView.getPreviewPanel(this.owner.adapter.listView).setVisibility(View.GONE);
  }
}
