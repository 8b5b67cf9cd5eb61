package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture cell of the evaluation grid. */
final class PicViewHolder {
	ImageView image;
	TextView progressText;
	View progressMask;
	ImageView actionIcon;

	PicViewHolder(PicAdapter adapter) {
	}
}
