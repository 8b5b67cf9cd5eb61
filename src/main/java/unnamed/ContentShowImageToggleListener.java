/*
 * Menu handler that flips the image display setting stored under "ShowImg" in the private
 * "htmlshow" preferences, relabels the item, and reloads the content from its first page.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public ContentShowImageToggleListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		// Increment then mod 2 toggles between 0 and 1. The default is 1, so the first click
		// stores 0 and the title then offers to show images.
		int ShowImg = prefs.getInt("ShowImg", 1);
		ShowImg++;
		ShowImg %= 2;
		editor.putInt("ShowImg", ShowImg);
		editor.commit();

		item.setTitle(ShowImg == 0 ? contentView.context.getString(R.string.menu_show_images) : contentView.context.getString(R.string.menu_hide_images));

		// Page 1 makes the load task start a fresh content buffer instead of keeping the previous
		// one.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
