package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.ActionView;

/**
 * Inflates its layout into itself and exposes title and body areas, an image and a button. A view
 * of another type under one of these ids throws at construction.
 */
public final class MenuItemView extends LinearLayout
{
  public RelativeLayout titleLayout;
  public RelativeLayout bodyLayout;
  public ImageView image;
  public Button button;

  public MenuItemView(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903043, this);
    titleLayout = ((RelativeLayout)findViewById(2131296274));
    bodyLayout = ((RelativeLayout)findViewById(2131296277));
    image = ((ImageView)findViewById(2131296272));
    button = ((Button)findViewById(2131296273));
  }
}
