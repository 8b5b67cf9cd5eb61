package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one card of ModuleCardAdapter. */
public final class ModuleCardHolder {
	public ImageView image;
	public TextView title;

	public ModuleCardHolder(ModuleCardAdapter adapter) {
	}
}
