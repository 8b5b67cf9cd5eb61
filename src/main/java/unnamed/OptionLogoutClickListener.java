/*
 * Asks for confirmation before logging out. OK hands off to LogoutConfirmListener, which is given
 * this listener, while Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2672211.R;

/** Option 7: asks, then logs out. */
final class OptionLogoutClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	OptionLogoutClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setMessage(R.string.option_logout_confirm).setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
