package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.OptionListActivity;

final class LogoutConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	 LogoutConfirmListener(
			MenuItemSevenClickListener menuitemsevenclicklistener) {
		parent = menuitemsevenclicklistener;
	}

	final MenuItemSevenClickListener parent;

	public final void onClick(DialogInterface dialoginterface, int i) {
		OptionListActivity.getProgressDialog(parent.adapter.activity).show();
		(new Thread(new LogoutRequestTask(this))).start();
	}
}
