package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain image-and-text cell of ListItemAdapter. */
final class GridTextViewHolder {
	ImageView image;
	TextView title;
	TextView description;

	GridTextViewHolder(ListItemAdapter adapter) {
	}
}
