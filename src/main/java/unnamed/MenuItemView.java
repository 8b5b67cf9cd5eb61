/*
 * A menu entry inflated from the menu item layout. It holds its title layout, body layout, image
 * and button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.ActionView;

public final class MenuItemView extends LinearLayout
{
  public RelativeLayout titleLayout;
  public RelativeLayout bodyLayout;
  public ImageView image;
  public Button button;

  public MenuItemView(ActionView paramActionView, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.menu_item, this);
    titleLayout = ((RelativeLayout)findViewById(R.id.menu_item_title_layout));
    bodyLayout = ((RelativeLayout)findViewById(R.id.menu_item_body_layout));
    image = ((ImageView)findViewById(R.id.menu_item_image));
    button = ((Button)findViewById(R.id.menu_item_button));
  }
}
