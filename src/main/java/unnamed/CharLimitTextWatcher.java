/*
 * Keeps an input's text to at most 140 characters. It shows the current length in the item's
 * counter and turns the counter red when the text was cut.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2672211.view.ActionView;

public final class CharLimitTextWatcher
  implements TextWatcher
{
  private ActionView view;
  private InputItemView itemView;

  public CharLimitTextWatcher(ActionView paramActionView, InputItemView paramInputItemView)
  {
    view = paramActionView;
    itemView = paramInputItemView;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    itemView.counter.setText(itemView.input.getText().length() + view.getResources().getString(R.string.char_count_suffix));
    if (itemView.input.getText().length() > 140)
    {
      // Setting the text re-enters this method with exactly 140 characters, which sets the normal
      // colour; the red set on the next line is the colour that stays.
      itemView.input.setText(itemView.input.getText().subSequence(0, 140));
      itemView.counter.setTextColor(Color.RED);
    }
    else
    {
      itemView.counter.setTextColor(view.getResources().getColor(R.color.counter_text));
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    if (itemView.input.getText().length() > 140)
    {
      itemView.input.getText().subSequence(0, 140);
    }
  }
}
