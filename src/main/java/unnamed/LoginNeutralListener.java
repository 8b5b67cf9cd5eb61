package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2672211.RegActivity;

/** Opens the screen to register from the signed-out account screen, which shows the account when it comes back signed in. */
final class LoginNeutralListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener parent;

	LoginNeutralListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.parent.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		parent.parent.activity.startActivityForResult(intent, 0);
	}
}
