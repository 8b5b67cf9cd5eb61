/*
 * An input row inflated from the input item layout that exposes its icon, button, text field and
 * counter. CharLimitTextWatcher reads the text field and writes its length into the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.view.ActionView;

public final class InputItemView extends LinearLayout
{
  public Button button;
  public EditText input;
  public ImageView icon;
  public TextView counter;

  public InputItemView(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.input_item, this);
    icon = ((ImageView)findViewById(R.id.input_icon));
    button = ((Button)findViewById(R.id.input_button));
    input = ((EditText)findViewById(R.id.input_text));
    counter = ((TextView)findViewById(R.id.input_counter));
  }
}
