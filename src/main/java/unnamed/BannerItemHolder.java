package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a banner card of GalleryBannerAdapter. */
final class BannerItemHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;
}
