/*
 * Opens ImageViewDialogActivity for an image item from the ActionView's activity, passing only the
 * item's source id under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.ImageViewDialogActivity;
import cn.zhui.client2672211.view.ActionView;

public final class ImagePreviewClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ImageItem item;

  public ImagePreviewClickListener(ActionView paramActionView, ImageItem paramImageItem)
  {
    view = paramActionView;
    item = paramImageItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", item.sourceId);
    ActionView.getActivity(view).startActivity(intent);
  }
}
