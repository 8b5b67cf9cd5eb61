/*
 * Opens the account screen matching the tapped row of the manage-account list. Position 0 opens
 * change username, 1 change password, 2 login and 3 user info. These positions must stay in step
 * with the order of the four labels in ManageAccountLayout's adapter, and every intent started
 * here carries isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.ChangePasswordActivity;
import cn.zhui.client2672211.ChangeUsernameActivity;
import cn.zhui.client2672211.LoginActivity;
import cn.zhui.client2672211.ManageAccountActivity;
import cn.zhui.client2672211.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountLayout parent;

	ManageAccountItemClickListener(ManageAccountLayout l, ManageAccountActivity a)
	{
		parent = l;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long l)
	{
		Intent intent = new Intent();
		switch (position) {
			case 0: {
				intent.setClass(parent.activity, ChangeUsernameActivity.class);
				break;
			}
			case 1: {
				intent.setClass(parent.activity, ChangePasswordActivity.class);
				break;
			}
			case 2: {
				intent.setClass(parent.activity, LoginActivity.class);
				break;
			}
			case 3: {
				intent.setClass(parent.activity, UserInfoActivity.class);
				break;
			}
		}
		intent.putExtra("isExtends", true);
		parent.activity.startActivity(intent);
	}
}
