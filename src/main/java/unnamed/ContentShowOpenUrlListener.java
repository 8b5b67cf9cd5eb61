/*
 * Menu handler that opens the view's current webUrl in another app through an ACTION_VIEW intent,
 * and does nothing while webUrl is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowOpenUrlListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public ContentShowOpenUrlListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (contentView.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentView.webUrl));
			// startActivity throws ActivityNotFoundException if no installed app handles the URI.
			contentView.context.startActivity(intent);
		}
		return false;
	}
}
