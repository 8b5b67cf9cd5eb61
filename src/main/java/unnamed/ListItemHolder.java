package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain cell of GalleryBannerAdapter. */
final class ListItemHolder {
	ImageView image;
	TextView title;
	TextView subtitle;
}
