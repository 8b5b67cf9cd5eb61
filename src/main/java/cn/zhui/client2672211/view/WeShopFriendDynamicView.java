/*
 * Builds a full-size ListView in code and fills it with friends' posts through an adapter created
 * at setup.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import unnamed.ActionItem;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;

/** The friends' feed: their posts as a list, each row of its style. */
public final class WeShopFriendDynamicView extends RelativeLayout {
	public final ListView listView;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Each call builds a new adapter over the given list's items and replaces any earlier one; the
	 * adapter also receives this view and the activity.
	 */
	public void setup(BaseActivity activity, ActionItem item, FriendDynamicList list) {
		listView.setAdapter(new FriendDynamicAdapter(this, activity, list.items));
	}
}
