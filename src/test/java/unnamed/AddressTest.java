/*
 * Tests the receiver address screens through the dispatcher's receiver list (action type 210). The
 * list and each later screen open their children for result 60234, with ActionItem types 211 add,
 * 200004 detail, 213 edit and 200005 for each picker level. child builds each started screen after
 * checking its type, and back hands a finished child's result code and intent to its parent by
 * hand. The tests expect 10001 after an edit, 10002 after a pick, and 10003 after an add or a
 * change the list must reload for. Before each test zhangwei is signed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Receiver list, pick, detail, default, add, edit and the city picker, opened as the app opens them. */
public class AddressTest extends AppTest {
	@Before
	public void signIn() {
		UrlConfig.loginString = server.data().login(server.data().userByName("zhangwei"));
	}

	/** Lets the workers end (they dismiss their loading dialogs last) before the next test starts. */
	@After
	public void signOut() {
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
		UrlConfig.loginString = "";
	}

	/** The screen that the activity started for result 60234, built as the app builds it. */
	private static BaseActivity child(Activity parent, int type) {
		ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
		// Each poll takes the next intent started for result, so any intent with another request
		// code is consumed and dropped.
		waitFor(() -> (next[0] = shadowOf(parent).getNextStartedActivityForResult()) != null && next[0].requestCode == 60234);
		assertEquals(type, ((ActionItem) next[0].intent.getSerializableExtra("ActionItem")).type);
		return Robolectric.buildActivity(BaseActivity.class, next[0].intent).setup().get();
	}

	/** Hands the child's result to the screen that opened it. */
	private static void back(Activity parent, BaseActivity child) {
		waitFor(child::isFinishing);
		// Activities built separately do not deliver results to each other, so the parent receives
		// the child's result here.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The receiver list, opened by the dispatcher (type 210). */
	private BaseActivity list() {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 210;
		item.keepHistory = true;
		DialogUtil.handleAction(host, item, null);
		Intent[] next = new Intent[1];
		// The array lets the lambda keep the intent it polled.
		waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
	}

	private static ListView rows(BaseActivity list) {
		ListView view = (ListView) list.findViewById(R.id.receiver_mgt_list);
		// The list is measured and laid out at 480 by 2000 pixels, as it would be on a screen,
		// before its rows are read.
		view.measure(0, 0);
		view.layout(0, 0, 480, 2000);
		return view;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private JSONObject receiver(int index) throws Exception {
		// Each call reads the server's current receivers, so it sees any change that the app's
		// requests made.
		return server.data().list("receivers").getJSONObject(index);
	}

	@Test
	public void theListShowsTheReceiversAndReloadsWhenOneIsAdded() throws Exception {
		BaseActivity list = list();
		ListView rows = rows(list);
		assertEquals(2, rows.getAdapter().getCount());
		TextView region = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.receiver_list_item_region);
		// The region text joins province, city, district and street address with spaces.
		assertEquals("北京市 北京市 朝阳区 建国路88号", region.getText().toString());
		// A third receiver, copied from the second with a new id and name, is added on the server,
		// so only a reload can show it.
		server.data().list("receivers").put(new JSONObject(receiver(1).toString()).put("id", 20003).put("receiverName", "李梅"));
		list.findViewById(R.id.receiver_mgt_add).performClick();
		BaseActivity add = child(list, 211);
		// Result 10003 from the add screen makes the list reload, raising its count from 2 to 3.
		add.setResult(10003);
		add.finish();
		back(list, add);
		waitFor(() -> rows.getAdapter().getCount() == 3);
	}

	@Test
	public void aRowReturnsItsReceiverWith10002() {
		BaseActivity list = list();
		ListView rows = rows(list);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_list_item_area).performClick();
		// A tap on a row's area picks it: the list finishes at once with 10002 and the chosen
		// ReceiverInfo.
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		ReceiverInfo picked = (ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(20002, picked.id);
		assertEquals("广东省 广州市 天河区 天河路385号", picked.fullAddress);
	}

	/** The detail of row 1, opened by its edit button (type 200004). */
	private static BaseActivity detail(BaseActivity list) {
		ListView rows = rows(list);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_list_item_edit_button).performClick();
		return child(list, 200004);
	}

	@Test
	public void theDetailShowsTheReceiverAndRefillsAfterAnEdit() {
		BaseActivity detail = detail(list());
		assertEquals("广州市", text(detail, R.id.receiver_detail_city));
		assertEquals("天河路385号", text(detail, R.id.receiver_detail_address));
		assertEquals("510620", text(detail, R.id.receiver_detail_postcode));
		detail.findViewById(R.id.receiver_detail_edit).performClick();
		BaseActivity edit = child(detail, 213);
		ReceiverInfo changed = (ReceiverInfo) edit.getIntent().getSerializableExtra("ReceiverInfo");
		changed.address = "体育西路1号";
		changed.fullAddress = "广东省 广州市 越秀区 体育西路1号";
		// The changes exist only in this local copy, so the detail must refill its fields from the
		// returned ReceiverInfo.
		edit.setResult(10001, new Intent().putExtra("ReceiverInfo", changed));
		edit.finish();
		back(detail, edit);
		assertEquals("越秀区", text(detail, R.id.receiver_detail_district));
		assertEquals("体育西路1号", text(detail, R.id.receiver_detail_address));
	}

	@Test
	public void theDetailMakesTheReceiverTheDefault() throws Exception {
		BaseActivity list = list();
		BaseActivity detail = detail(list);
		detail.findViewById(R.id.receiver_detail_set_default).performClick();
		back(list, detail);
		// Making the receiver the default finishes the detail with 10003; the server marks
		// receiver 1 as default and clears receiver 0, and after the reload the list's item 1 is
		// the default.
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(receiver(1).getBoolean("isDefault"));
		assertTrue(!receiver(0).getBoolean("isDefault"));
		waitFor(() -> ((ReceiverInfo) rows(list).getAdapter().getItem(1)).isDefault);
	}

	@Test
	public void theEditFormSavesTheChangedReceiverWith10001() throws Exception {
		BaseActivity detail = detail(list());
		detail.findViewById(R.id.receiver_detail_edit).performClick();
		BaseActivity edit = child(detail, 213);
		assertEquals("天河区", text(edit, R.id.receiver_add_district));
		((EditText) edit.findViewById(R.id.receiver_add_name)).setText("王芳");
		edit.findViewById(R.id.receiver_add_submit).performClick();
		back(detail, edit);
		assertEquals(10001, shadowOf(edit).getResultCode());
		assertEquals("王芳", receiver(1).getString("receiverName"));
		assertEquals("王芳", text(detail, R.id.receiver_detail_name));
		// The detail then holds 10003, so its own parent list would reload.
		assertEquals(10003, shadowOf(detail).getResultCode());
	}

	/** A place of the picker, as the server sends it. */
	private static CityItem place(int id, String name) throws Exception {
		return new CityItem(new JSONObject().put("id", id).put("name", name));
	}

	@Test
	public void theAddFormChecksEachFieldAndAddsTheReceiverWith10003() throws Exception {
		BaseActivity list = list();
		list.findViewById(R.id.receiver_mgt_add).performClick();
		BaseActivity add = child(list, 211);
		add.findViewById(R.id.receiver_add_submit).performClick();
		// An empty submit fails on the region first; the later submits fail on the street address
		// and then on the mobile number, showing the order of the checks.
		assertEquals(add.getString(R.string.receiver_address_info_invalid), ShadowToast.getTextOfLatestToast());
		ArrayList chosen = new ArrayList();
		chosen.add(place(440000, "广东省"));
		chosen.add(place(440300, "深圳市"));
		chosen.add(place(440305, "南山区"));
		// The picker's result is delivered straight to the screen's listener as a preCity list of
		// province, city and district.
		add.resultListener.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
		add.findViewById(R.id.receiver_add_submit).performClick();
		assertEquals(add.getString(R.string.receiver_address_missing), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.receiver_add_address)).setText("科技园1号");
		((EditText) add.findViewById(R.id.receiver_add_name)).setText("李梅");
		add.findViewById(R.id.receiver_add_submit).performClick();
		assertEquals(add.getString(R.string.mobile_missing), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.receiver_add_mobile)).setText("13912345678");
		((EditText) add.findViewById(R.id.receiver_add_postcode)).setText("518057");
		add.findViewById(R.id.receiver_add_submit).performClick();
		back(list, add);
		assertEquals(10003, shadowOf(add).getResultCode());
		ReceiverInfo added = (ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
		// The new receiver is the third on the server, and its id matches the returned
		// ReceiverInfo.
		assertEquals(receiver(2).getInt("id"), added.id);
		assertEquals("广东省 深圳市 南山区 科技园1号", receiver(2).getString("fullAddress"));
		// Back on the list, the add result makes it reload to three rows.
		waitFor(() -> rows(list).getAdapter().getCount() == 3);
	}

	/** Taps the row at that position of a picker level. */
	private static void tap(BaseActivity level, int position) {
		// Each picker level's list is the first child of the first child of the screen's content.
		ListView rows = (ListView) ((android.view.ViewGroup) level.content.getChildAt(0)).getChildAt(0);
		rows.getAdapter().getView(position, null, rows).performClick();
	}

	@Test
	public void theCityPickerWalksProvinceCityDistrictAndHandsThePathBack() throws Exception {
		BaseActivity list = list();
		list.findViewById(R.id.receiver_mgt_add).performClick();
		BaseActivity add = child(list, 211);
		add.findViewById(R.id.receiver_add_region).performClick();
		BaseActivity provinces = child(add, 200005);
		tap(provinces, 1);
		BaseActivity cities = child(provinces, 200005);
		// Row 3 of the cities has no lower level, so the tap shows this dialog instead of opening
		// a new level.
		tap(cities, 3);
		String none = cities.getString(R.string.area_no_sub_level);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && none.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		tap(cities, 1);
		BaseActivity districts = child(cities, 200005);
		ListView rows = (ListView) ((android.view.ViewGroup) districts.content.getChildAt(0)).getChildAt(0);
		rows.getAdapter().getView(1, null, rows);
		tap(districts, 3);
		// Results go back level by level, from districts to cities to provinces to the add form,
		// each parent passing the chosen path on.
		back(cities, districts);
		back(provinces, cities);
		back(add, provinces);
		assertEquals("广东省", text(add, R.id.receiver_add_province));
		assertEquals("广州市", text(add, R.id.receiver_add_city));
		assertEquals("越秀区", text(add, R.id.receiver_add_district));
		// The district id of the chosen path is stored in the form's ReceiverInfo.
		assertEquals(440104, WeShopReceiverAddressAddView.getReceiverInfo((WeShopReceiverAddressAddView) add.content.getChildAt(0)).districtId);
	}
}
