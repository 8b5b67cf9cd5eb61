package cn.zhui.client2672211;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.LoginLayout;

/** The passport login screen: user name and password, signed in at /passport/UserLogin. */
public final class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content.addView(new LoginLayout(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The handler of the UI thread, where the request threads post their answers. */
	public static Handler getHandler(LoginActivity a) {
		return a.handler;
	}
}
