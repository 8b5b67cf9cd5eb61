/*
 * On refresh, points the grid adapter's item list at the grid's current commodity items; it does
 * not notify the adapter itself.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGridImgTxtView;

public final class GridRefreshCallback
  implements ModuleRefreshCallback
{
  private CListGridImgTxtView grid;

  public GridRefreshCallback(CListGridImgTxtView paramCListGridImgTxtView)
  {
    grid = paramCListGridImgTxtView;
  }

  @Override
  public final void onRefresh()
  {
    CListGridImgTxtView.getGridAdapter(grid).items = CListGridImgTxtView.getCommodityItems(grid);
  }
}
