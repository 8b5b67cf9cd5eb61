/*
 * Opens LocalSettingsActivity from the menu's activity on click. MenuAdapter attaches it to rows
 * of type 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.LocalSettingsActivity;

final class SettingsClickListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  SettingsClickListener(MenuAdapter paramMenuAdapter)
  {
    this.adapter = paramMenuAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
    this.adapter.activity.startActivity(localIntent);
  }
}
