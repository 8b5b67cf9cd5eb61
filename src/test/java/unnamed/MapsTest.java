/*
 * Drives the map screens through Robolectric against the test server's data: the list map started
 * by the action dispatcher, the Google-map screen built straight from an intent, and the place
 * card opened by a type 16 action. mapListIntent packs the commodities of the server's list 510
 * into the extras a list screen reads, so both map tests draw the same three places. The location
 * checks first store a "lat,lng" string under the default preference key "location" and then press
 * the locate button. waitFor polls for every result that arrives later.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MapCardActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CListGMapView;
import cn.zhui.client2672211.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.Status;

/** The maps: the Baidu map of a list, the Google map screen, the place card. */
public class MapsTest extends AppTest {
	/**
	 * Application context shared by the intents, the default SharedPreferences and the
	 * LocationManager that the tests change.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** The intent the list's load task starts for the map list 510 (page 1 as the server holds it). */
	private Intent mapListIntent(Class<?> screen) throws Exception {
		// These fields are copied into the extras below, so ZID, ActionID, SourceID and
		// ActionParam always agree with the ActionItem; sourceId and actionParam keep their
		// default values.
		ActionItem item = new ActionItem();
		item.zid = 2672211;
		item.actionId = 510;
		item.type = 2;
		item.listType = 10;
		item.title = "附近门店";
		// An ok status object holding list 510's commodities array; it is wrapped in a ListResult
		// and sent as the ListInfo extra.
		JSONObject page = Status.ok().put("commodities", server.data().find("lists", "actionId", 510).getJSONArray("commodities"));
		return new Intent(context, screen).putExtra("ListInfo", new ListResult(new JsonResponse(page.toString()))).putExtra("ActionItem", item)
				.putExtra("ZID", item.zid).putExtra("ActionID", item.actionId).putExtra("SourceID", item.sourceId).putExtra("ActionParam", item.actionParam);
	}

	@Test
	public void theBaiduMapShowsTheTappedMarkersItemOpensItsCardAndLocates() throws Exception {
		// A bare host lets the dispatcher start the list screen; the intent it starts is then
		// built into a second activity that shows the map.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Only the ActionItem of the helper intent is used here; the dispatcher builds the intent
		// it starts.
		ActionItem list = (ActionItem) mapListIntent(BaseActivity.class).getSerializableExtra("ActionItem");
		DialogUtil.handleAction(host, list, null);
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The popup view is read through a static getter, and its appearing is taken as the sign
		// that the map view has loaded.
		waitFor(() -> CListMapView.getPopupView() != null);
		CListMapView view = (CListMapView) activity.content.getChildAt(0);
		MapView map = CListMapView.getMapView();
		// Latitude in E6 units, millionths of a degree, so 39914000 is 39.914 degrees.
		assertEquals(39914000, map.getMapCenter().getLatitudeE6());
		assertEquals(14f, map.getZoomLevel(), 0);
		assertEquals(3, CListMapView.getOverlayItems(view).size());
		// Index 1 is the marker whose popup title is checked below.
		OverlayItem west = (OverlayItem) CListMapView.getOverlayItems(view).get(1);
		// The first tap on a marker shows its popup; a second tap on the same marker starts the
		// card screen, as the next lines check.
		CListMapView.getItemOverlay(view).onTap(west.getPoint(), map);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("西单店", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
		CListMapView.getItemOverlay(view).onTap(west.getPoint(), map);
		Intent card = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		MapCardActivity cardScreen = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		assertEquals("010-66021234", ((TextView) cardScreen.findViewById(R.id.map_card_phone)).getText().toString());
		// The sequence marker, empty point (0,0), marker must end with the popup shown and no new
		// screen started, since the card intent was already taken off the queue.
		CListMapView.getItemOverlay(view).onTap(west.getPoint(), map);
		CListMapView.getItemOverlay(view).onTap(new com.baidu.platform.comapi.basestruct.GeoPoint(0, 0), map);
		CListMapView.getItemOverlay(view).onTap(west.getPoint(), map);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		// The locate button reads this stored string; 39.92 becomes 39920000 in E6 units, the
		// value awaited below.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("location", "39.92,116.40").commit();
		CListMapView.getLocateButton(view).performClick();
		waitFor(() -> map.getMapCenter().getLatitudeE6() == 39920000);
		assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
		// A second press turns location off, awaited as the location client no longer being
		// started.
		CListMapView.getLocateButton(view).performClick();
		waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void theGoogleMapScreenShowsPlacesAndGoesToTheDevicesPlace() throws Exception {
		// Built straight from the helper intent, so the screen gets the list extras without going
		// through the dispatcher.
		CListGMapView screen = Robolectric.buildActivity(CListGMapView.class, mapListIntent(CListGMapView.class)).setup().get();
		// The panel starts hidden; the back button shows it.
		assertEquals(View.GONE, screen.panel.getVisibility());
		screen.findViewById(R.id.base_back).performClick();
		assertEquals(View.VISIBLE, screen.panel.getVisibility());
		// Picking row 1 (position 1, id 1) opens that place's info window and hides the panel
		// again.
		screen.panel.performItemClick(null, 1, 1);
		TextView window = (TextView) screen.findViewById(R.id.title);
		assertEquals("西单店", window.getText().toString());
		// -1 is the int value of opaque white (0xFFFFFFFF), read from the first
		// ForegroundColorSpan over the title's first three characters.
		assertEquals(-1, ((Spanned) window.getText()).getSpans(0, 3, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(View.GONE, screen.panel.getVisibility());

		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, a press turns my-location on and starts the location settings
		// screen.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView.getLocationButton(screen).performClick();
		waitFor(() -> CListGMapView.isMyLocationOn(screen));
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
		// A second press turns my-location off again.
		CListGMapView.getLocationButton(screen).performClick();
		waitFor(() -> !CListGMapView.getMap(screen).isMyLocationEnabled());

		// With GPS enabled and a stored location, the camera moves to latitude 39.92 at zoom 14
		// and the compass is on.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("location", "39.92,116.40").commit();
		CListGMapView.getLocationButton(screen).performClick();
		waitFor(() -> CListGMapView.getMap(screen).getCameraPosition().zoom == 14f && CListGMapView.getMap(screen).getCameraPosition().target.latitude == 39.92);
		assertTrue(CListGMapView.getMap(screen).getUiSettings().isCompassEnabled());
		// The title bar's action button finishes the screen.
		screen.findViewById(R.id.base_action).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aPlaceCardActionOpensTheCardWhoseButtonDialsThePlace() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		// Type 16 with sourceId p1 makes the dispatcher start the card; the card fills its title
		// later, hence the wait on it.
		item.type = 16;
		item.actionId = 511;
		item.sourceId = "p1";
		DialogUtil.handleAction(activity, item, null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		waitFor(() -> "王府井店".equals(((TextView) card.findViewById(R.id.title)).getText().toString()));
		assertEquals("王府井店", ((TextView) card.findViewById(R.id.base_title)).getText().toString());
		assertEquals("东城区王府井大街138号", ((TextView) card.findViewById(R.id.map_card_subtitle)).getText().toString());
		// The dial button starts ACTION_DIAL with a tel: URI built from the place's phone.
		card.findViewById(R.id.map_card_dial).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65128888", dial.getData().toString());

		// The same item with sourceId p9 gets an alert whose message names that id.
		item.sourceId = "p9";
		Robolectric.buildActivity(MapCardActivity.class, new Intent(context, MapCardActivity.class).putExtra("ActionItem", item)).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("地点p9不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
