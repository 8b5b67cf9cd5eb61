package cn.zhui.client2672211;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.ChangePasswordLayout;

/** Changes the signed-in user's password at /passport/UserPswEdit. */
public final class ChangePasswordActivity extends BaseActivity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content.addView(new ChangePasswordLayout(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The handler of the UI thread, where the request threads post their answers. */
	public static Handler getHandler(ChangePasswordActivity a) {
		return a.handler;
	}
}
