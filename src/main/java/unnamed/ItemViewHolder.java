package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row of ItemListAdapter. */
final class ItemViewHolder {
	TextView titleView;
	ImageView iconView;

	ItemViewHolder(ItemListAdapter adapter) {
	}
}
