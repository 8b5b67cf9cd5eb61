package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2672211.view.ActionView;

/**
 * Inflates its layout into itself and exposes the check box. The ActionView argument is not kept.
 */
public final class CheckBoxItemView extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxItemView(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903041, this);
    checkBox = ((CheckBox)findViewById(2131296265));
  }
}
