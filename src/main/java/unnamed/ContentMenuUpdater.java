/*
 * Hands a menu to a ContentShowView and reloads it, passing true only when the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2672211.view.ContentShowView;

public class ContentMenuUpdater
{
	public final ContentShowView contentView;
	public ContentMenuUpdater(ContentShowView contentView_)
	{
		contentView = contentView_;
	}
	public void updateMenu(Menu menu_)
	{
		contentView.mMenu = menu_;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
