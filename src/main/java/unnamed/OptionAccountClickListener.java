/*
 * Opens UserInfoActivity from the menu's activity on each tap. It is started plainly, not for a
 * result, so nothing comes back to the menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.UserInfoActivity;

/** Option 1: opens the account's info. */
final class OptionAccountClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	OptionAccountClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(adapter.activity, UserInfoActivity.class));
	}
}
