/*
 * On click, opens ImageViewerActivity with the same "SourceID" the dialog activity holds, then
 * finishes the dialog so it is not left on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.ImageViewDialogActivity;
import cn.zhui.client2672211.ImageViewerActivity;

public final class ImageDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageDialogClickListener(ImageViewDialogActivity paramImageViewDialogActivity)
  {
    this.activity = paramImageViewDialogActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
