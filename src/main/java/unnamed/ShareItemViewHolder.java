/*
 * Row view cache for ShareItemAdapter, holding the icon and label found when a row is first
 * inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.ShareActivity;

public final class ShareItemViewHolder {
	 ShareItemViewHolder(ShareActivity shareactivity) {
	}

	ImageView icon;
	TextView label;
}
