/*
 * Supplies a custom info window for map markers from one map_popup layout, inflated once when the
 * adapter is built. Each call writes the marker's title in white, or an empty string when there is
 * none, into that same view and returns it, so all markers share one view. Because getInfoWindow
 * always returns a view, the map never falls back to getInfoContents.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2672211.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	private final View infoView;

	public MarkerInfoWindowAdapter(CListGMapView view) {
		this.infoView = view.getLayoutInflater().inflate(
				R.layout.map_popup, null);
	}

	@Override
	public final View getInfoWindow(Marker marker) {
		View windowView = infoView;
		String title = marker.getTitle();
		TextView titleView = (TextView) windowView
				.findViewById(R.id.title);
		if (title != null) {
			SpannableString spannable = new SpannableString(title);
			spannable
					.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
							spannable.length(), 0);
			titleView.setText(spannable);
		} else {
			titleView.setText("");
		}
		return this.infoView;
	}
	@Override
	public final View getInfoContents(Marker marker) {
		return null;
	}
}
