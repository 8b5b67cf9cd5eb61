/*
 * Starts a load for a tapped gallery image. It sets load type 1 and copies the image's action
 * param into the gallery's action item. It then shows a fresh loading dialog and runs the
 * gallery's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGalleryView;

final class GalleryItemClickListener
  implements View.OnClickListener
{
  private GalleryImageAdapter adapter;
  private GalleryImage item;

  GalleryItemClickListener(GalleryImageAdapter adapter, GalleryImage item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListGalleryView.setLoadType(adapter.gallery, 1);
    CListGalleryView.getActionItem(adapter.gallery).actionParam = item.actionParam;
    CListGalleryView.setLoading(adapter.gallery, true);
    CListGalleryView.setProgressDialog(adapter.gallery, 
      LoadingDialog.create(paramView.getContext()));
    CListGalleryView.getProgressDialog(adapter.gallery).show();
    new Thread(CListGalleryView.getLoader(adapter.gallery)).start();
  }
}
