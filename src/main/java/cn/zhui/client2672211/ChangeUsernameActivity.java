package cn.zhui.client2672211;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.ChangeUsernameLayout;

/** Changes the signed-in user's name at /passport/UserNameEdit, confirmed by the password. */
public final class ChangeUsernameActivity extends BaseActivity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content.addView(new ChangeUsernameLayout(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The handler of the UI thread, where the request threads post their answers. */
	public static Handler getHandler(ChangeUsernameActivity a) {
		return a.handler;
	}
}
