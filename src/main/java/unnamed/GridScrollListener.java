/*
 * Pages a CListGridImgTxtView as the user scrolls. When the last item becomes visible, more pages
 * remain and no load is running, it requests the next page on a worker thread with the progress
 * dialog shown.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2672211.view.CListGridImgTxtView;

public final class GridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView grid;

  public GridScrollListener(CListGridImgTxtView paramCListGridImgTxtView)
  {
    grid = paramCListGridImgTxtView;
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastScrollPosition(grid)) && (CListGridImgTxtView.getPage(grid) < CListGridImgTxtView.getPageCount(grid)) && (!CListGridImgTxtView.isLoading(grid)))
    {
      // For example, 20 items with 8 visible trigger when the first visible item is 12. Storing 12
      // stops later events at 12 from starting the same page again.
      CListGridImgTxtView.setLastScrollPosition(grid, firstVisibleItem);
      CListGridImgTxtView.setRefreshing(grid, false);
      CListGridImgTxtView.nextPage(grid);
      CListGridImgTxtView.getProgressDialog(grid).show();
      new Thread(CListGridImgTxtView.getLoader(grid)).start();
    }
  }
}
