/*
 * Calls toggleMenu on the menu bar for each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.BaseMenuBar;

public final class MenuBarClickListener
  implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar paramBaseMenuBar)
  {
    menuBar = paramBaseMenuBar;
  }

  @Override
  public final void onClick(View v)
  {
    menuBar.toggleMenu();
  }
}
