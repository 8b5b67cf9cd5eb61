package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one option row. */
final class MenuViewHolder {
	TextView label;
	ImageView icon;

	MenuViewHolder(MenuAdapter adapter) {
	}
}
