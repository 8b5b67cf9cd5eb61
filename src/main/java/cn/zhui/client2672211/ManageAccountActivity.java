package cn.zhui.client2672211;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import unnamed.ManageAccountLayout;

/** The account menu: change user name, change password, log in, account info. */
public final class ManageAccountActivity extends BaseActivity {
	public ListView accountList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content.addView(new ManageAccountLayout(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
