/*
 * Opens the share screen for the current item, passing its title, a fixed description string and
 * the page's action item as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.ShareActivity;
import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ItemShareClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ItemShareClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(this.pageView).item.title);
		// Only the first picture is sent as the image, and only when the item has any; with no
		// pictures the ImageURL extra is left out.
		if (WeShopDetailPageView.getDetail(this.pageView).item.pictureUrls.size() > 0) {
			intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.pageView).item.pictureUrls.get(0));
		}
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.pageView));
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
}
