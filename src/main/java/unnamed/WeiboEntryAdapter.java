/*
 * Shows two kinds of rows over ItemsAdapter's item list, which starts empty: ResultEntry rows with
 * name, time, content and avatar, and LoadingItem rows showing their text. Two view types keep the
 * list from recycling a footer view for an entry or the other way round, since getView casts
 * convertView by the item's kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;

/** Rows of a weibo post's comments or replies (ResultEntry), ending with a LoadingItem while more pages remain. */
public final class WeiboEntryAdapter extends ItemsAdapter {
	public WeiboEntryAdapter(BaseActivity activity) {
		super(activity, new ArrayList());
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 marks a LoadingItem and 0 anything else, the same split getView uses before it
		// casts convertView.
		return items.get(position) instanceof LoadingItem ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = items.get(position);
		if (item instanceof LoadingItem) {
			TextView more = convertView == null ? (TextView) View.inflate(activity, R.layout.weibo_more_item, null) : (TextView) convertView;
			more.setText(((LoadingItem) item).text);
			return more;
		}
		View row = convertView == null ? View.inflate(activity, R.layout.weibo_entry_item, null) : convertView;
		ResultEntry entry = (ResultEntry) item;
		((TextView) row.findViewById(R.id.weibo_entry_name)).setText(entry.userName);
		((TextView) row.findViewById(R.id.weibo_entry_time)).setText(entry.time);
		((TextView) row.findViewById(R.id.weibo_entry_content)).setText(entry.content);
		// The avatar side is 32 dp in pixels; the same side is asked of the image URL and of the
		// loader for both width and height.
		int side = DensityUtil.dipToPx(activity, 32.0f);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.avatarUrl, side, side), (ImageView) row.findViewById(R.id.weibo_entry_avatar), activity.defaultImage, side, side, null, 0);
		return row;
	}
}
