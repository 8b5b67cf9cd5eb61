package cn.zhui.client2672211;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2672211.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.DialogUtil;
import unnamed.EntryLoadTask;

/**
 * The launcher: loads the app's entry actions, shows the first (home) inline and the others in the
 * menu bar. Re-entered with RELOAD it loads them again.
 */
public final class main extends BaseActivity implements BaseMenuBar.RefreshListener {
	private BaseMenuBar menuBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new EntryLoadTask(this).execute();
		openAlarm(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			refresh();
		}
		openAlarm(intent);
	}

	/** Opens the new content that an alarm names: its type and id in the channel of SCID. */
	private void openAlarm(Intent intent) {
		if (!intent.hasExtra("ZhuiID")) {
			return;
		}
		ActionItem item = new ActionItem();
		item.zid = intent.getIntExtra("SoftID", 0);
		item.actionId = intent.getIntExtra("SCID", 0);
		item.type = intent.getIntExtra("ZhuiType", 0);
		item.sourceId = String.valueOf(intent.getIntExtra("ZhuiID", 0));
		item.title = intent.getStringExtra("NewContent");
		DialogUtil.handleAction(this, item, null);
	}

	/** Loads the entry again (the menu's refresh). */
	public void refresh() {
		new EntryLoadTask(this).execute();
	}

	/** Shows the entry: the menu bar of its actions and the home action in the content. */
	public void showEntry(ActionResponse entry) {
		ArrayList<ActionItem> items = entry.items;
		ActionItem home = items.get(0);
		ViewGroup root = (ViewGroup) findViewById(R.id.base_title_bar);
		root.removeAllViews();
		menuBar = new BaseMenuBar(this, items, home.title);
		menuBar.setRefreshListener(this);
		root.addView(menuBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		content.removeAllViews();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		DialogUtil.handleAction(this, home, null, -1, content, params);
	}
}
