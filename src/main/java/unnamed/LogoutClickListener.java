/*
 * Click handler for the last user-info row. The login string captured when the view was built
 * decides which dialog opens. A non-empty string opens a logout confirmation with OK and cancel,
 * and an empty one opens a not-logged-in prompt with three choices.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	/**
	 * The activity argument is not stored; both dialogs use the owning view's activity field
	 * instead.
	 */
	LogoutClickListener(UserInfoView userinfoview, UserInfoActivity userinfoactivity, String s) {
		parent = userinfoview;
		loginStr = s;
	}

	final UserInfoView parent;
	private String loginStr;

	public final void onClick(View view) {
		// loginStr comes from preferences with an empty default, so an empty value means no login
		// is stored; it must not be null.
		if (!loginStr.equals(""))
			new AlertDialog.Builder(parent.activity)
					.setIcon(R.drawable.icon2)
					.setTitle(R.string.Confirm_status).setMessage(R.string.UserInfo_07)
					.setPositiveButton(R.string.Confirm_ok,
							new ConfirmPositiveListener(this))
					.setNegativeButton(R.string.Confirm_cancel, new ConfirmNegativeListener(this)).show();
		else
			new AlertDialog.Builder(parent.activity)
					.setIcon(R.drawable.icon2)
					.setTitle(R.string.Confirm_status)
					.setMessage(
							parent.activity.getString(R.string.nologin_style1))
					.setPositiveButton(R.string.SelectOStyle_02,
							new LoginPositiveListener(this))
					.setNeutralButton(R.string.SelectOStyle_03,
							new LoginNeutralListener(this))
					.setNegativeButton(R.string.SelectOStyle_01,
							new ConfirmNegativeListener(this)).show();
	}
}
