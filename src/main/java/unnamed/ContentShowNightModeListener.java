/*
 * Menu handler that flips the NightMode flag in the "htmlshow" preferences, relabels the item, and
 * reloads from page 1. The load task rereads NightMode from the view's preferences before
 * fetching.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowNightModeListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	public ContentShowNightModeListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		boolean NightMode = prefs.getBoolean("NightMode", false);
		// Writing the negation of the stored value toggles it. The default is false, so the first
		// click turns night mode on and the item then offers day mode.
		editor.putBoolean("NightMode", !NightMode);
		editor.commit();
		
		// 设置菜单选项的文字
		item.setTitle(!NightMode ? contentView.context.getString(R.string.menu_day_mode) : contentView.context.getString(R.string.menu_night_mode));
		
		// Resetting to page 1 rebuilds the content from scratch in the new mode.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
