package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of ModuleItemAdapter. */
public final class ModuleItemHolder {
	public TextView title;
	public TextView subtitle;
	public ImageView image;

	public ModuleItemHolder(ModuleItemAdapter adapter) {
	}
}
