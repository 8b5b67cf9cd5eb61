/*
 * Puts a map marker on each commodity item that has both coordinates. A first tap on a marker
 * moves the shared popup above it, shows the item's title and selects the marker. A second tap on
 * the selected marker runs the item's chosen action. The selection is kept on the CListMapView as
 * a marker index, and itemIndexes maps each marker back to its item.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2672211.MapCardActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	/**
	 * These are the commodity items as passed in, and markers refer back into them through
	 * itemIndexes.
	 */
	private ArrayList items;
	/**
	 * There is one slot per item, and slots of items without both coordinates stay null.
	 */
	private GeoPoint[] points;
	/** The index in items of each marker, in the overlay's order. */
	private ArrayList itemIndexes = new ArrayList();
	private CListMapView mapView;
	private TextView titleView;

	public MapItemOverlay(CListMapView mapView, Drawable marker,
			ArrayList items, MapView map) {
		super(marker, map);
		this.mapView = mapView;
		this.items = items;
		this.points = new GeoPoint[items.size()];
		for (int i = 0; i < this.points.length; i++) {
			// An item gets a marker only when both its latitude and longitude strings are
			// non-empty. Other items are skipped, so marker and item indexes can differ.
			if (!((CommodityItem) items.get(i)).detail.mapItem.latitude.equals("")
					&& !((CommodityItem) items.get(i)).detail.mapItem.longitude.equals("")) {
				// Degrees are stored as integer microdegrees, so 31.5 becomes 31500000. A
				// non-numeric string throws NumberFormatException out of the constructor.
				this.points[i] = new GeoPoint((int) (Double
						.parseDouble(((CommodityItem) items.get(i)).detail.mapItem.latitude) * 1E6),
						(int) (Double
								.parseDouble(((CommodityItem) items.get(i)).detail.mapItem.longitude) * 1E6));
				CListMapView.getOverlayItems(mapView).add(
						new OverlayItem(this.points[i], "", ""));
				// Example: if item 1 has no coordinates, items 0 and 2 become markers 0 and 1, and
				// itemIndexes holds [0, 2].
				itemIndexes.add(i);
			}
		}
	}

	@Override
	protected final boolean onTap(int i) {
		// A tap on the already selected marker acts on its item, while a tap on any other marker
		// only selects it.
		if (CListMapView.getSelectedIndex(this.mapView) == i) {
			CommodityItem item = (CommodityItem) this.items.get((Integer) itemIndexes.get(i));
			if (item.actions != null && item.actions.size() > 0) {
				// The first action is the default, and the first one flagged selected replaces it.
				ActionItem action = (ActionItem) item.actions.get(0);
				for (int j = 0; j < item.actions.size(); j++) {
					if (((ActionItem) item.actions.get(j)).selected) {
						action = (ActionItem) item.actions.get(j);
						break;
					}
				}
				if (action != null) {
					// The selection is cleared before acting, so the next tap on this marker
					// selects it again instead of repeating the action.
					CListMapView.setSelectedIndex(this.mapView, -1);
					// Type 16 opens MapCardActivity with the item's map data as a serializable
					// extra, and other types go through DialogUtil.handleAction.
					if (action.type == 16) {
						Intent intent = new Intent(CListMapView.getActivity(this.mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", item.detail.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(this.mapView).startActivity(intent);
					} else {
						DialogUtil.handleAction(CListMapView.getActivity(this.mapView), action, null);
					}
				}
				return true;
			}
		} else {
			// The shared popup is moved to the tapped marker's point, made visible and given that
			// item's title.
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.mapView).get(i))
					.getPoint();
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.titleView = (TextView) CListMapView.getPopupView().findViewById(
					R.id.title);
			this.titleView.setText(((CommodityItem) this.items.get((Integer) itemIndexes.get(i))).detail.mapItem.title);
			// Recording this marker index makes the next tap on the same marker run its action.
			CListMapView.setSelectedIndex(this.mapView, i);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint geoPoint, MapView mapView1) {
		// Any tap on the map hides the popup before the default dispatch, which may call
		// onTap(int) and show it again. A tap that hits no marker also clears the selection.
		CListMapView.getPopupView().setVisibility(View.GONE);
		if (!super.onTap(geoPoint, mapView1)) {
			CListMapView.setSelectedIndex(this.mapView, -1);
			return false;
		}
		return true;
	}
}
