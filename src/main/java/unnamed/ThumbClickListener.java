/*
 * Handles a tap on one avatar in the favorites grid. It builds an action item of type 200009 whose
 * parameter is "&hpUid=" plus the user's uid, and passes it to DialogUtil.handleAction with the
 * detail activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

final class ThumbClickListener implements View.OnClickListener {

	private ThumbnailAdapter parent;
	private UserAvatar item;

	ThumbClickListener(ThumbnailAdapter paramThumbnailAdapter,
			UserAvatar item) {
		this.parent = paramThumbnailAdapter;
		this.item = item;
	}

	public final void onClick(View paramView) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = ("&hpUid=" + this.item.uid);
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.parent.owner), actionItem, null);
	}
}
