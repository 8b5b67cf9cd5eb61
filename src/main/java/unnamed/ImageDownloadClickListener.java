/*
 * Each click starts a new ImageDownloadTask for the viewer's current source ID, so repeated clicks
 * run separate tasks.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.ImageViewerActivity;

final class ImageDownloadClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ImageDownloadClickListener(ImageListAdapter paramImageListAdapter)
  {
    this.adapter = paramImageListAdapter;
  }

  public final void onClick(View paramView)
  {
    new ImageDownloadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
  }
}
