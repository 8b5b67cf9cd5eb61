/*
 * Home entry of the menu bar. It toggles the menu, then starts main with clear-top and single-top
 * flags, so an existing main instance is brought forward and the activities above it are removed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;

  HomeClickListener(MenuBarAdapter paramMenuBarAdapter)
  {
    adapter = paramMenuBarAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    adapter.menuBar.toggleMenu();
    Intent intent = new Intent(adapter.activity, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    adapter.activity.startActivity(intent);
  }
}
