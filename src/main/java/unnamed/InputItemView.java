package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.view.ActionView;

/**
 * Row inflated into itself, holding an icon, a button, a text input and a counter.
 * CharLimitTextWatcher writes the counter. The ActionView argument is not kept.
 */
public final class InputItemView extends LinearLayout
{
  public Button button;
  public EditText input;
  public ImageView icon;
  public TextView counter;

  public InputItemView(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903042, this);
    icon = ((ImageView)findViewById(2131296267));
    button = ((Button)findViewById(2131296268));
    input = ((EditText)findViewById(2131296269));
    counter = ((TextView)findViewById(2131296270));
  }
}
