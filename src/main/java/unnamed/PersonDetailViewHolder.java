/*
 * Holds the story row's views in package-private fields that start null; the constructor ignores
 * both arguments and sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person page's story row. */
final class PersonDetailViewHolder {
	ImageView userFace;
	ImageView image;
	ImageView innerLogo;
	TextView userName;
	TextView title;
	TextView innerTitle;
	TextView innerDescription;
	TextView summary;
	TextView comments;
	TextView pv;
	RelativeLayout innerLayout;

	PersonDetailViewHolder(PersonDetailListAdapter adapter, byte unused) {
	}
}
