/*
 * Adds a RegisterFormView, given this activity twice, to the content area of BaseActivity and
 * leaves all the work to that form.
 */
package cn.zhui.client2672211;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.RegisterFormView;

/** Registers a passport account at /passport/UserReg and signs it in. */
public final class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content.addView(new RegisterFormView(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
