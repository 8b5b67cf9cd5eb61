/*
 * On retry, starts the grid's load again through CListGridImgTxtView.startLoad.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGridImgTxtView;

public final class GridRetryCallback
  implements RetryCallback
{
  private CListGridImgTxtView grid;

  public GridRetryCallback(CListGridImgTxtView paramCListGridImgTxtView)
  {
    grid = paramCListGridImgTxtView;
  }

  @Override
  public final void onRetry()
  {
    CListGridImgTxtView.startLoad(grid);
  }
}
