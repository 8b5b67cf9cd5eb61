/*
 * Tapping a title in the gallery's action list selects that action item in the gallery, then
 * reloads the gallery's items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGalleryView;

final class GalleryListClickListener
  implements View.OnClickListener
{
  private GalleryListAdapter adapter;
  private ActionItem item;

  GalleryListClickListener(GalleryListAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListGalleryView.selectAction(adapter.gallery, item);
    CListGalleryView.reloadItems(adapter.gallery);
  }
}
