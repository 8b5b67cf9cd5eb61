/*
 * Shows a list's items on a MapView filling the layout, with a locate button pinned bottom-left.
 * setup builds the map, the location client and its listener and the my-location overlay. It hands
 * the host five callbacks so the map follows resume, pause, save, restore and stop, then posts
 * MapInitTask to the main looper. The static getters and setters let those helper classes share
 * this view's state: marker overlay and items, selected marker, popup and whether locating is on.
 * The map view and popup live in static fields, so getMapView and getPopupView need no instance.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ListResult;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapInitTask;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

/**
 * The inline Baidu map of a list (listType 10): a marker per item with coordinates, the title
 * popup of the tapped marker and a locate button. The map view follows the host's lifecycle.
 */
public final class CListMapView extends RelativeLayout {
	/**
	 * Static: holds the map built by the latest setup, which getMapView, getMapController and
	 * initLocation use whichever instance is passed.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListResult listResult;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
	 * posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MapItemOverlay itemOverlay;
	private final ArrayList overlayItems = new ArrayList();
	private int selectedIndex = -1;
	private LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	/**
	 * Starts false; read and changed only through isLocating and setLocating.
	 */
	private boolean locating;
	private ImageView locateButton;

	public CListMapView(Context context) {
		super(context);
	}

	/** Builds the map around the result's items and ties it to the host. */
	public void setup(BaseActivity activity, ListResult result) {
		this.activity = activity;
		listResult = result;
		// Each setup builds a new MapView and stores it in the static field, replacing any earlier
		// one.
		mapView = new MapView(activity);
		addView(mapView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		locateButton = new ImageView(activity);
		locateButton.setBackgroundResource(R.drawable.locate_off);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The margins are raw pixels, not density-scaled.
		params.setMargins(20, 20, 20, 20);
		addView(locateButton, params);
		locateButton.setOnClickListener(new LocateClickListener(this));
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		// Created here but put on the map only when initLocation is called.
		locationOverlay = new MyLocationOverlay(mapView);
		// Each assignment overwrites the host's callback of that kind that was already held.
		activity.resumeCallback = new MapResumeCallback(this);
		activity.pauseCallback = new MapViewPauser(this);
		activity.saveStateListener = new MapSaveStateCallback(this);
		activity.restoreCallback = new MapViewStateRestorer(this);
		activity.stopCallback = new MapDestroyCallback(this);
		// Posted rather than run inline, so marker setup runs on the main thread after setup has
		// returned.
		handler.post(new MapInitTask(this));
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static ListResult getListResult(CListMapView v) {
		return v.listResult;
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static MapController getMapController(CListMapView v) {
		// Uses the static map; the argument is not read.
		return mapView.getController();
	}

	public static MapItemOverlay getItemOverlay(CListMapView v) {
		return v.itemOverlay;
	}

	public static void setItemOverlay(CListMapView v, MapItemOverlay overlay) {
		v.itemOverlay = overlay;
	}

	/** The markers' OverlayItems, in the order the overlay numbers them. */
	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	/** The marker whose popup shows, -1 for none. */
	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	/** Puts the location overlay on the map once. */
	public static void initLocation(CListMapView v) {
		// The contains check lets initLocation be called repeatedly without adding the overlay
		// twice; the map is redrawn only when it is added.
		if (!mapView.getOverlays().contains(v.locationOverlay)) {
			mapView.getOverlays().add(v.locationOverlay);
			mapView.refresh();
		}
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}
}
