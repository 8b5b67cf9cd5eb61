/*
 * Holds the views of the personal center header, such as the avatar, name and level texts, badges,
 * points and balance, as public fields. The constructor ignores its argument and sets no field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
	
	public PersonalCenterHeaderHolder(WeShopPersonalCenterView weShopPersonalCenterView){}
	public LinearLayout container;
	public RoundImageView avatar;
	public LayoutImageView vipBadge;
	public TextView nameText;
	public TextView levelText;
	public ImageView badge;
	public View divider;
	public TextView pointsText;
	public TextView balanceText;
}
