/*
 * Refresh entry of the menu bar: it calls the bar's refresh listener and does nothing when none is
 * set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.BaseMenuBar;

final class RefreshClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;

  RefreshClickListener(MenuBarAdapter paramMenuBarAdapter)
  {
    adapter = paramMenuBarAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (BaseMenuBar.getRefreshListener(adapter.menuBar) != null) {
      BaseMenuBar.getRefreshListener(adapter.menuBar).refresh();
    }
  }
}
