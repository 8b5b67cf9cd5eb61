/*
 * Dialog button handler that opens ManageAccountActivity on top of the menu listener's activity,
 * passing isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2672211.ManageAccountActivity;

final class OpenManageAccountListener implements DialogInterface.OnClickListener {
	OpenManageAccountListener(
			ManageAccountMenuClickListener listener) {
		parent = listener;
	}

	private ManageAccountMenuClickListener parent;

	public final void onClick(DialogInterface dialoginterface, int i) {
		// The adapter's activity is the launch context, so no new-task flag is needed.
		Intent intent = new Intent(parent.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.adapter.activity.startActivity(intent);
	}
}
