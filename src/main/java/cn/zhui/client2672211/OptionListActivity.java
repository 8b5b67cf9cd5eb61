package cn.zhui.client2672211;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.MenuAdapter;
import unnamed.OptionItem;
import unnamed.OptionListView;

/** Options screen opened from user info: settings, update check and logout. */
public final class OptionListActivity extends Activity {
	public ListView listView;
	public boolean useAltIcons;
	public Handler handler = new Handler();
	/** Opened from user info (extra isFromUserInfo), handed back with the logout result. */
	public boolean fromUserInfo;
	/** The user info's flag (extra HideAccount): leaves out the account-management row. */
	private boolean hideAccount;
	private Dialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useAltIcons = getIntent().getBooleanExtra("isExtends", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		progress = LoadingDialog.create(this);
		setContentView(new OptionListView(this, this));
	}

	/** Fills the list with the option rows. */
	public static void setupList(OptionListActivity a) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(a, a.getString(R.string.option_account), 1));
		items.add(new OptionItem(a, a.getString(R.string.option_settings), 2));
		items.add(new OptionItem(a, a.getString(R.string.option_update), 3));
		items.add(new OptionItem(a, a.getString(R.string.option_about), 4));
		items.add(new OptionItem(a, a.getString(R.string.option_clear_cache), 5));
		if (!a.hideAccount) {
			items.add(new OptionItem(a, a.getString(R.string.option_manage_account), 6));
		}
		if (a.fromUserInfo) {
			items.add(new OptionItem(a, a.getString(R.string.option_logout), 7));
		}
		a.listView.setAdapter(new MenuAdapter(a, a, items));
	}

	/** The progress dialog shown while logging out. */
	public static Dialog getProgressDialog(OptionListActivity a) {
		return a.progress;
	}
}
