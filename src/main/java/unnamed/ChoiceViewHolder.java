package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row of ChoiceListAdapter. */
final class ChoiceViewHolder {
	TextView text;
	ImageView icon;

	ChoiceViewHolder(ChoiceListAdapter adapter) {
	}
}
