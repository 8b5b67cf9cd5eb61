/*
 * Binds CommentItem rows into the product page's comment list. It reuses recycled rows, loads each
 * avatar at a 40dp square size and hides the VIP, reply, picture and action parts of the shared
 * comment layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopDetailPageView;

/** The product page's few newest comments: avatar, nick, time and text of each. */
public final class CommentAdapter extends ItemsAdapter {
	public CommentAdapter(WeShopDetailPageView view, ArrayList items) {
		super(WeShopDetailPageView.getActivity(view), items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still holds the previous comment's values, so every field below is set
		// again on each call.
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.weshop_comment_item, parent, false);
		CommentItem comment = (CommentItem) items.get(position);
		((TextView) row.findViewById(R.id.comment_nickname)).setText(comment.nickname);
		((TextView) row.findViewById(R.id.comment_time)).setText(comment.time);
		((TextView) row.findViewById(R.id.comment_content)).setText(comment.content);
		// The same pixel size is used for the requested image URL and for the target view. For
		// example, 40dp at density 2.0 gives (int)(80+0.5) = 80 px.
		int size = DensityUtil.dipToPx(activity, 40.0F);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, comment.avatarUrl, size, size), (ImageView) row.findViewById(R.id.avatar), activity.defaultImage, size, size, null, 0);
		for (int id : new int[] { R.id.comment_nickname_vip, R.id.reply_image, R.id.reply_view, R.id.comment_pictures, R.id.action_layout }) {
			row.findViewById(id).setVisibility(View.GONE);
		}
		return row;
	}
}
