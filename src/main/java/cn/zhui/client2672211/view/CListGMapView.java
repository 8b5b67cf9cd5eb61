/*
 * An activity that builds its screen in code: a title bar with Back, title and Close; a MapView
 * below it; a location button at the bottom left; and a hidden panel of place titles over the left
 * two thirds of the map. It reads ListInfo and ActionItem from the launching intent and adds one
 * marker for each item whose detail has both coordinates. Markers and titles are added in the same
 * order, so a panel row's position selects its marker. The location client connects in onStart and
 * disconnects in onStop. The listeners built from this activity reach the map, the button and the
 * location state through the static accessors.
 */
package cn.zhui.client2672211.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.CommodityItem;
import unnamed.ListResult;
import unnamed.MapBackClickListener;
import unnamed.MapClickListener;
import unnamed.MapCloseClickListener;
import unnamed.MapLocationButtonListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The Google map of a list (listType 10 when sell_price_type is "2"), a screen of its own: a marker
 * per item with coordinates, the side panel of the places, the my-location button.
 */
public final class CListGMapView extends Activity {
	/** The side panel listing the places; a row shows its marker. */
	public static final class Panel extends ListView {
		/**
		 * The panel starts hidden until toggled.
		 */
		public Panel(Context context) {
			super(context);
			setVisibility(View.GONE);
		}

		public void toggle() {
			setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}

		/** The map was touched: the panel closes. */
		public void onTouched() {
			// Any map touch hides the panel, whether or not it was open.
			setVisibility(View.GONE);
		}
	}

	public Panel panel;
	/**
	 * Created with the activity, so it posts to the thread that constructed it.
	 */
	public Handler handler = new Handler();
	private GoogleMap map;
	private ImageView locationButton;
	private boolean myLocationOn;
	private LocationClient locationClient;
	/**
	 * Kept parallel to the panel's titles, so a panel position indexes straight into this list.
	 */
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private Marker shownMarker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Either extra may be missing. A null result gives no markers, and a null item gives an
		// empty title.
		ListResult result = (ListResult) getIntent().getSerializableExtra("ListInfo");
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		RelativeLayout root = new RelativeLayout(this);
		RelativeLayout bar = new RelativeLayout(this);
		bar.setId(R.id.base_title_bar);
		bar.setBackgroundResource(R.color.title_bar);
		Button back = new Button(this);
		back.setId(R.id.base_back);
		back.setText(R.string.back);
		back.setOnClickListener(new MapBackClickListener(this));
		bar.addView(back, rule(RelativeLayout.ALIGN_PARENT_LEFT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView title = new TextView(this);
		title.setText(item == null ? null : item.title);
		title.setTextColor(getResources().getColor(R.color.title_text));
		bar.addView(title, rule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Button close = new Button(this);
		close.setId(R.id.base_action);
		close.setText(R.string.close);
		close.setOnClickListener(new MapCloseClickListener(this));
		bar.addView(close, rule(RelativeLayout.ALIGN_PARENT_RIGHT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The bar is 48 dp tall, converted to pixels: at density 2.0 that is 96 px.
		root.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
		MapView mapView = new MapView(this);
		mapView.setOnTouchListener(new MapTouchListener(this));
		root.addView(mapView, below(ViewGroup.LayoutParams.MATCH_PARENT));
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		map.setOnMapClickListener(new MapClickListener(this));
		ArrayList<String> titles = new ArrayList<String>();
		// result is checked on each pass, so a missing ListInfo skips the loop.
		for (int i = 0; result != null && i < result.commodities.size(); i++) {
			CommodityItem.MapItem place = ((CommodityItem) result.commodities.get(i)).detail == null ? null : ((CommodityItem) result.commodities.get(i)).detail.mapItem;
			// Items with no detail, no map item, or a missing or empty coordinate get neither a
			// marker nor a panel row.
			if (place == null || place.latitude == null || place.longitude == null || place.latitude.equals("") || place.longitude.equals("")) {
				continue;
			}
			// A coordinate that is not numeric throws NumberFormatException here and ends
			// onCreate.
			LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			// Only the first placed marker moves the camera, at zoom 14. Later markers leave the
			// view where it is.
			if (markers.isEmpty()) {
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14));
			}
			markers.add(map.addMarker(new MarkerOptions().position(point).title(place.title)));
			titles.add(place.title);
		}
		locationButton = new ImageView(this);
		locationButton.setBackgroundResource(R.drawable.locate_off);
		locationButton.setOnClickListener(new MapLocationButtonListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// These margins are 20 raw pixels on each side, not dp.
		params.setMargins(20, 20, 20, 20);
		root.addView(locationButton, params);
		panel = new Panel(this);
		panel.setBackgroundResource(R.color.menu_panel);
		panel.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		panel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is valid for markers because each title was added together with its
				// marker.
				showMarker(markers.get(position));
			}
		});
		// The panel is two thirds of the screen width, 720 px on a 1080 px screen. Added last, it
		// draws above the map and the button.
		root.addView(panel, below(getResources().getDisplayMetrics().widthPixels * 2 / 3));
		setContentView(root);
		locationClient = new LocationClient(this);
	}

	private RelativeLayout.LayoutParams rule(int verb, int height) {
		// Wraps the width, uses the given height and applies one placement rule.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
		params.addRule(verb);
		return params;
	}

	private RelativeLayout.LayoutParams below(int width) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
		// This relies on the bar having been given the base_title_bar id above.
		params.addRule(RelativeLayout.BELOW, R.id.base_title_bar);
		return params;
	}

	/** Centres the map on the marker and opens its info window; the panel closes. */
	private void showMarker(Marker marker) {
		panel.onTouched();
		// Keeps the current zoom and moves only the centre.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), map.getCameraPosition().zoom));
		marker.showInfoWindow();
		// Remembered so that onMapTapped can close this info window.
		shownMarker = marker;
	}

	/** A tap on the map outside the markers closes the open info window. */
	public void onMapTapped() {
		// A tap with no info window open does nothing.
		if (shownMarker != null) {
			shownMarker.hideInfoWindow();
			shownMarker = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the disconnect in onStop, so the client is connected only while the activity
		// is visible.
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		locationClient.disconnect();
		super.onStop();
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.map;
	}

	public static View getLocationButton(CListGMapView v) {
		return v.locationButton;
	}

	/** Whether the device's location services are on. */
	public static boolean isLocationEnabled(CListGMapView v) {
		LocationManager manager = (LocationManager) v.getSystemService(Context.LOCATION_SERVICE);
		// True when either the GPS or the network provider is enabled.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static boolean isMyLocationOn(CListGMapView v) {
		return v.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView v, boolean on) {
		v.myLocationOn = on;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}
}
