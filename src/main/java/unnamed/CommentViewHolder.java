/*
 * Holds the views of one comment row so that a recycled row skips the view lookups. The comment
 * adapter fills every field when it inflates a row and reads them back from the view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.view.WeShopCommentListView;

/**
 * 评论列表ViewHolder
 */
public final class CommentViewHolder {
	ImageView avatar;
	TextView nameText;
	ImageView vipIcon;
	TextView timeText;
	TextView contentText;
	ImageView replyIcon;
	TextView deleteText;
	LinearLayout actionLayout;
	TextView countText;
	LayoutImageView pictures;

	CommentViewHolder(WeShopCommentListView view){
	}
}
