package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu-bar row: its icon and its title. */
public final class ActionItemViewHolder {
	ImageView icon;
	TextView title;

	ActionItemViewHolder(MenuBarAdapter adapter) {
	}
}
