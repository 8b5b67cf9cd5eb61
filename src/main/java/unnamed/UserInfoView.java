/*
 * User info screen body. It inflates the userinfo layout, sets the header title and fills the
 * username and password rows from the login preferences. The last row reads the stored login
 * string and, when that string is empty, is relabelled as a login action. In both cases a
 * LogoutClickListener holding that string handles taps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	public UserInfoView(UserInfoActivity userinfoactivity, Context context) {
		super(context);
		activity = userinfoactivity;
		inflate(context, R.layout.userinfo, this);
		activity.setHeaderTitle(getResources().getString(R.string.userinfo_head), null);
		SharedPreferences sharedpreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String username = sharedpreferences.getString("username", "");
		String password = sharedpreferences.getString("password", "");
		((TextView) findViewById(R.id.userinfo_showusername)).setText(activity.getString(R.string.userinfo_username) + "\uFF1A" + username);

		String passwordText;
		// RegisterRequestTask stores the password as empty, so after registration this row shows
		// the UserInfo_08 text.
		if (password.equals("")) {
			passwordText = activity.getString(R.string.UserInfo_08);
		} else {
			passwordText = password;
		}
		((TextView) findViewById(R.id.userinfo_showpassword)).setText(activity.getString(R.string.userinfo_password) + "\uFF1A" + passwordText);

		TextView textview = (TextView) findViewById(R.id.userinfo_logoutconfirm);
		// Empty means no login string is stored, which is also the default when the key is
		// missing.
		String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		if (loginStr.equals(""))
			textview.setText(getResources().getString(R.string.pop_listmenu_item_login));
		// The listener keeps the value read now, so a later login does not change it until the
		// view is rebuilt.
		textview.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}

	final UserInfoActivity activity;
}
