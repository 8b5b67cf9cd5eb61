/*
 * Holds one menu row's title and type. MenuAdapter uses the type both to choose the row's click
 * action and as its item id. The activity parameter is not stored.
 */
package unnamed;

import cn.zhui.client2672211.OptionListActivity;

public final class OptionItem
{
  String title = "";
  int type = 0;

  public OptionItem(OptionListActivity paramOptionListActivity, String paramString, int paramInt)
  {
    this.title = paramString;
    this.type = paramInt;
  }
}
