/*
 * Builds the rows of the friends' feed. Each post's style maps to one of four layouts and view
 * types, and each row is inflated once and then reused through a holder kept in its tag. showHead
 * fills the shared header and pictures, then each case fills its own parts. Holders receive the
 * feed view, and the media click listener receives the adapter and the post.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;

/** Rows of the friends' feed, one of four kinds by the post's style (see FriendDynamic). */
public final class FriendDynamicAdapter extends ItemsAdapter {
	/**
	 * Indexed by view type: 0 full, 1 media, 2 layout, 3 simple; the order must follow
	 * getItemViewType.
	 */
	private static final int[] LAYOUTS = { R.layout.friend_dynamic_full, R.layout.friend_dynamic_media, R.layout.friend_dynamic_layout, R.layout.friend_dynamic_simple };
	private final WeShopFriendDynamicView view;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		super(activity, items);
		this.view = view;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of layouts so the list keeps a separate recycling pool for each
		// row kind.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		int style = ((FriendDynamic) items.get(position)).style;
		// Styles 1–4 map to types 0–3; any other style, such as 0 when the field is absent or 7,
		// falls back to type 3, the simple row.
		return style >= 1 && style <= 4 ? style - 1 : 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamic item = (FriendDynamic) items.get(position);
		int type = getItemViewType(position);
		// The list only hands back a convertView of the same view type, so a recycled row already
		// has this type's layout and holder.
		View row = convertView != null ? convertView : View.inflate(activity, LAYOUTS[type], null);
		switch (type) {
		case 0: {
			// A null tag marks a freshly inflated row: its views are looked up once and the holder
			// is stored as the tag. A recycled row reuses its holder.
			FriendDynamicFullHolder h = row.getTag() == null ? new FriendDynamicFullHolder(view) : (FriendDynamicFullHolder) row.getTag();
			if (row.getTag() == null) {
				h.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				h.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				h.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				h.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				h.locationView = (TextView) row.findViewById(R.id.dynamic_location);
				h.imageLayout = (LinearLayout) row.findViewById(R.id.dynamic_images);
				h.image1 = (ImageView) row.findViewById(R.id.dynamic_image1);
				h.image2 = (ImageView) row.findViewById(R.id.dynamic_image2);
				h.image3 = (ImageView) row.findViewById(R.id.dynamic_image3);
				h.image4 = (ImageView) row.findViewById(R.id.dynamic_image4);
				h.image5 = (ImageView) row.findViewById(R.id.dynamic_image5);
				h.likeCountView = (TextView) row.findViewById(R.id.dynamic_likes);
				h.commentCountView = (TextView) row.findViewById(R.id.dynamic_comments);
				h.replyCountView = (TextView) row.findViewById(R.id.dynamic_replies);
				row.setTag(h);
			}
			// Five image views, so at most the first five pictures are shown.
			showHead(item, h.avatar, h.nameView, h.timeView, h.contentView, h.locationView, h.imageLayout, new ImageView[] { h.image1, h.image2, h.image3, h.image4, h.image5 });
			h.likeCountView.setText(String.valueOf(item.likeCount));
			h.commentCountView.setText(String.valueOf(item.commentCount));
			h.replyCountView.setText(String.valueOf(item.replyCount));
			break;
		}
		case 1: {
			FriendDynamicMediaHolder h = row.getTag() == null ? new FriendDynamicMediaHolder(view) : (FriendDynamicMediaHolder) row.getTag();
			if (row.getTag() == null) {
				h.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				h.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				h.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				h.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				h.locationView = (TextView) row.findViewById(R.id.dynamic_location);
				h.imageLayout = (LinearLayout) row.findViewById(R.id.dynamic_images);
				h.image1 = (ImageView) row.findViewById(R.id.dynamic_image1);
				h.image2 = (ImageView) row.findViewById(R.id.dynamic_image2);
				h.image3 = (ImageView) row.findViewById(R.id.dynamic_image3);
				h.mediaLayout = (LinearLayout) row.findViewById(R.id.dynamic_media);
				row.setTag(h);
			}
			// Three image views here, so at most three pictures.
			showHead(item, h.avatar, h.nameView, h.timeView, h.contentView, h.locationView, h.imageLayout, new ImageView[] { h.image1, h.image2, h.image3 });
			// With no media, the area is hidden and its listener cleared, so a recycled row keeps
			// no earlier post's listener.
			h.mediaLayout.setVisibility(item.media == null ? View.GONE : View.VISIBLE);
			h.mediaLayout.setOnClickListener(item.media == null ? null : new FriendDynamicMediaClickListener(this, item));
			break;
		}
		case 2: {
			FriendDynamicLayoutHolder h = row.getTag() == null ? new FriendDynamicLayoutHolder(view) : (FriendDynamicLayoutHolder) row.getTag();
			if (row.getTag() == null) {
				h.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				h.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				h.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				h.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				h.locationView = (TextView) row.findViewById(R.id.dynamic_location);
				h.imageLayout = (LinearLayout) row.findViewById(R.id.dynamic_images);
				h.image = (ImageView) row.findViewById(R.id.dynamic_image1);
				h.secondLayout = (LinearLayout) row.findViewById(R.id.dynamic_second);
				h.layoutImage = (LayoutImageView) row.findViewById(R.id.dynamic_pictures);
				row.setTag(h);
			}
			showHead(item, h.avatar, h.nameView, h.timeView, h.contentView, h.locationView, h.imageLayout, new ImageView[] { h.image });
			// Math.min keeps the sublist start at 0 for an empty list; for example, 4 pictures put
			// 3 in the grid, while 1 picture or none give an empty, hidden grid.
			ArrayList others = new ArrayList(item.images.subList(Math.min(1, item.images.size()), item.images.size()));
			h.secondLayout.setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
			h.layoutImage.setImageResource(activity, others);
			break;
		}
		default: {
			FriendDynamicSimpleHolder h = row.getTag() == null ? new FriendDynamicSimpleHolder(view) : (FriendDynamicSimpleHolder) row.getTag();
			if (row.getTag() == null) {
				h.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
				h.nameView = (TextView) row.findViewById(R.id.dynamic_name);
				h.timeView = (TextView) row.findViewById(R.id.dynamic_time);
				h.contentView = (TextView) row.findViewById(R.id.dynamic_content);
				h.locationView = (TextView) row.findViewById(R.id.dynamic_location);
				h.imageLayout = (LinearLayout) row.findViewById(R.id.dynamic_images);
				h.image = (ImageView) row.findViewById(R.id.dynamic_image1);
				h.secondLayout = (LinearLayout) row.findViewById(R.id.dynamic_second);
				h.countView = (TextView) row.findViewById(R.id.dynamic_count);
				row.setTag(h);
			}
			showHead(item, h.avatar, h.nameView, h.timeView, h.contentView, h.locationView, h.imageLayout, new ImageView[] { h.image });
			// Only the comment count is shown, after the string prefix.
			h.countView.setText(activity.getString(R.string.comments_prefix) + item.commentCount);
		}
		}
		return row;
	}

	private void showHead(FriendDynamic item, ImageView avatar, TextView name, TextView time, TextView content, TextView location, LinearLayout imageLayout, ImageView[] images) {
		// A 40 dp side converted to pixels, used both as the requested image size and as the view
		// size.
		int side = DensityUtil.dipToPx(activity, 40.0f);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, side, side), avatar, activity.defaultImage, side, side, null, 0);
		name.setText(item.name);
		time.setText(item.time);
		content.setText(item.content);
		location.setText(item.location);
		// Every text is set, even when null, and location visibility is set each time, so a
		// recycled row keeps no stale state.
		location.setVisibility(item.location == null || item.location.length() == 0 ? View.GONE : View.VISIBLE);
		showImages(item, imageLayout, images);
	}

	/** The post's first pictures in the image views (the others hidden); the row hidden when it has none. */
	private void showImages(FriendDynamic item, LinearLayout layout, ImageView[] views) {
		layout.setVisibility(item.images.isEmpty() ? View.GONE : View.VISIBLE);
		// A single view gets 150 dp pictures and several views get 60 dp, so styles 3 and 4 load
		// larger pictures than styles 1 and 2.
		int side = DensityUtil.dipToPx(activity, views.length == 1 ? 150.0f : 60.0f);
		for (int i = 0; i < views.length; i++) {
			// Example: two pictures in a five-view row show views 0–1 and hide 2–4; every view's
			// visibility is set each time.
			if (i < item.images.size()) {
				views[i].setVisibility(View.VISIBLE);
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((SourceInfo) item.images.get(i)).imageUrl, side, side), views[i], activity.defaultImage, side, side, null, 0);
			} else {
				views[i].setVisibility(View.GONE);
			}
		}
	}
}
