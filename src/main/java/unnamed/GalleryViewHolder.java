package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row of GalleryListAdapter. */
final class GalleryViewHolder {
	TextView title;
	ImageView icon;

	GalleryViewHolder(GalleryListAdapter adapter) {
	}
}
