package unnamed;

import android.widget.TextView;

/** The name view of a city list row, kept as the row's tag. */
final class CityViewTag {
	TextView nameView;

	CityViewTag(CityListAdapter adapter, byte unused) {
	}
}
