package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an action cell under the picture viewer. */
public final class ImageViewHolder {
	ImageView image;
	TextView label;

	ImageViewHolder(ImageListAdapter adapter) {
	}
}
