/*
 * Turns the preview arrow while the preview panel slides in: it goes to 180 degrees when the
 * animation starts and 360 when it ends. View.setRotation exists only from API 11 (Honeycomb), so
 * both calls are skipped on older devices.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

 final class MessageHistoryAnimationListener
  implements Animation.AnimationListener
{
  private MessageHistoryImageClickListener owner;

   MessageHistoryAnimationListener(MessageHistoryImageClickListener paramMessageHistoryImageClickListener)
  {
    this.owner = paramMessageHistoryImageClickListener;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // A rotation of 360 degrees is a full turn, so the arrow finishes pointing the same way it
    // does at 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getPreviewArrow(this.owner.adapter.listView).setRotation(360.0F);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getPreviewArrow(this.owner.adapter.listView).setRotation(180.0F);
  }
}
