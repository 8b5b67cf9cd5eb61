package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a styled commodity cell of ListItemAdapter. */
final class CommodityViewHolder {
	ImageView image;
	TextView title;
	TextView label;
	TextView price;
	TextView originalPrice;
	RelativeLayout tabLayout;
	int labelColor;

	CommodityViewHolder(ListItemAdapter adapter) {
	}
}
