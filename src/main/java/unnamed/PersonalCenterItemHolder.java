/*
 * Holds the views of one personal center row as package-private fields. The constructor ignores
 * its view argument and sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder
{
	
	PersonalCenterItemHolder(WeShopPersonalCenterView weShopPersonalCenterView){}
	ImageView avatarView;
	
	LinearLayout topLayout;
	
	TextView nameText;
	
	TextView phoneText;
	
	TextView addressText;
	
	TextView tagText;
	
	ImageView iconView;
	
	LinearLayout bottomLayout;
}
