/*
 * Fills a full-size ListView with the result's images through a FullListAdapter. The static
 * getters let code holding the view reach the items, the list and the style that were handed to
 * that adapter.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import unnamed.ActionItem;
import unnamed.FullListAdapter;
import unnamed.ItemStyle;
import unnamed.ListResult;

/** The list of big images of a list action; a tap runs the image's first action. */
public final class CListFullView extends RelativeLayout {
	private final ListView listView;
	private ArrayList items = new ArrayList();
	private ItemStyle listStyle;

	public CListFullView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		// items now refers to the result's own images list, so getItems returns that same list
		// object.
		items = result.images;
		// Each call to setup installs a new adapter, replacing the one from any earlier call.
		listView.setAdapter(new FullListAdapter(this, activity, listStyle, items));
	}

	public static ArrayList getItems(CListFullView v) {
		return v.items;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ItemStyle getListStyle(CListFullView v) {
		return v.listStyle;
	}
}
