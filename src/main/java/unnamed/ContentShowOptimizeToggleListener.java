/*
 * Menu handler that flips the "NoOptimize" value in the "htmlshow" preferences, relabels the item,
 * and reloads from page 1. The load task reads NoOptimize and passes it to ApiClient.loadPage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public ContentShowOptimizeToggleListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		int NoOptimize = prefs.getInt("NoOptimize", 0);
		// Increment then mod 2 alternates between 0 and 1. The default is 0, so the first click
		// stores 1 and shows the menu_optimize_on title.
		NoOptimize++;
		NoOptimize %= 2;
		editor.putInt("NoOptimize", NoOptimize);
		editor.commit();

		item.setTitle(NoOptimize == 0 ? contentView.context.getString(R.string.menu_optimize_off) : contentView.context.getString(R.string.menu_optimize_on));

		// Page 1 restarts the content buffer, so the whole page is fetched again under the new
		// setting.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
