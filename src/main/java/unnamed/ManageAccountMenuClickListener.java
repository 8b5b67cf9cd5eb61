/*
 * A click opens a confirm dialog; only OK hands on to OpenManageAccountListener, while Cancel has
 * a null listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2672211.R;

/** The menu option that asks, then opens account management. */
final class ManageAccountMenuClickListener implements View.OnClickListener {
	/**
	 * The adapter whose activity hosts the dialog.
	 */
	final MenuAdapter adapter;

	ManageAccountMenuClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setMessage(R.string.option_manage_account).setPositiveButton(R.string.ok, new OpenManageAccountListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
