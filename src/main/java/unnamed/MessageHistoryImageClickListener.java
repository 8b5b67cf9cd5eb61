/*
 * Opens the preview panel for a message's picture. It searches the list view's image list for the
 * MessageImage whose id equals the message's imageId. It then sizes the preview to three fifths of
 * the screen width, loads the image, fills in the title and text, and slides the panel down from
 * above. Nothing happens if the image list is null or no id matches. It also attaches the
 * arrow-rotating animation listener and the close handler, which reach the list view through the
 * adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

import java.util.Iterator;

 final class MessageHistoryImageClickListener
  implements View.OnClickListener
{
  /**
   * This is package-private so that the animation and hide listeners can reach the activity and
   * the list view through it.
   */
  final MessageHistoryAdapter adapter;
  private MessageItem item;

   MessageHistoryImageClickListener(MessageHistoryAdapter paramMessageHistoryAdapter, MessageItem paramMessageItem)
  {
    this.adapter = paramMessageHistoryAdapter;
    this.item = paramMessageItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopMessageHistroyListView.getImages(this.adapter.listView) != null)
    {
      Iterator localIterator = WeShopMessageHistroyListView.getImages(this.adapter.listView).iterator();
      MessageImage localMessageImage;
      // The loop returns as soon as the iterator runs out and stops at the first image whose id
      // matches. If ids repeat, the earliest entry in the list is the one shown.
      do
      {
        if (!localIterator.hasNext())
          return;
        localMessageImage = (MessageImage)localIterator.next();
      }
      while (localMessageImage.id != this.item.imageId);
      // The preview is a square three fifths of the screen width. For example, a 1080px screen
      // gives 648 × 648.
      int i = 3 * this.adapter.activity.screenWidth / 5;
      WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView).getLayoutParams().width = i;
      WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView).getLayoutParams().height = i;
      WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
      // The image is requested at the preview's own pixel size and stretched to fill it with
      // FIT_XY.
      this.adapter.activity.imageLoader.loadImage(this.adapter.activity, ApiClient.getImageUrl(this.adapter.activity, localMessageImage.imageUrl, i, i), WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView), this.adapter.activity.defaultImage, i, i, null, 0);
      WeShopMessageHistroyListView.getPreviewTitle(this.adapter.listView).setText(localMessageImage.title);
      WeShopMessageHistroyListView.getPreviewText(this.adapter.listView).setText(localMessageImage.info.getText());
      WeShopMessageHistroyListView.getPreviewPanel(this.adapter.listView).setVisibility(View.VISIBLE);
      // Slide the preview panel in from above the screen
      TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, this.adapter.activity.screenHeight * -1, 0.0F);
      // This listener rotates the preview arrow as the panel slides in.
      localTranslateAnimation.setAnimationListener(new MessageHistoryAnimationListener(this));
      localTranslateAnimation.setDuration(500L);
      WeShopMessageHistroyListView.getPreviewPanel(this.adapter.listView).startAnimation(localTranslateAnimation);
      // The close button's handler is set again on every open, so it always refers to this
      // listener's adapter.
      WeShopMessageHistroyListView.getPreviewClose(this.adapter.listView).setOnClickListener(new MessageHistoryHideClickListener(this));
    }
  }
}
