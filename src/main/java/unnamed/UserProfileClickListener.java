/*
 * When the avatar is tapped, it hands DialogUtil.handleAction an action item of type 200009 whose
 * parameter is "&hpUid=" followed by the comment's user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {
	private WeShopCommentAdapter adapter;
	private CommentItem comment;
	
	UserProfileClickListener(WeShopCommentAdapter adapter, CommentItem comment){
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v){
		// Nothing happens for a user id of zero or less, or when the list's own action item has
		// type 222, the type under which the adapter shows the approval area instead of the reply
		// icon.
		if ((comment.userId > 0) && (WeShopCommentListView.getActionItem(this.adapter.listView).type != 222)){
			ActionItem localActionItem = new ActionItem();
			localActionItem.type = 200009;
			localActionItem.actionParam = "&hpUid=" + comment.userId;
			DialogUtil.handleAction(this.adapter.activity, localActionItem, null);
		}
	}
}
