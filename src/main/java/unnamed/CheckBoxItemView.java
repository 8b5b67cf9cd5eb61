/*
 * Inflates the check-box item layout into this LinearLayout and keeps a reference to its check
 * box, so callers can read or set it.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2672211.view.ActionView;

public final class CheckBoxItemView extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxItemView(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.check_box_item, this);
    checkBox = ((CheckBox)findViewById(R.id.item_check_box));
  }
}
