/*
 * Drives the evaluation screen through the dispatcher. open() signs a stub user in, dispatches a
 * type 18 action for order 88 and builds the screen the host started. view() takes the
 * WeShopEvaluationView at the top of that screen, and submit() taps the input layout's last child.
 * Tests then check the result code the screen finishes with and the records the stub server
 * stored. The picture test registers Photos under the MediaStore authority so the picker finds one
 * real file, and signOut clears the static login after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopEvaluationView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

/** The evaluation screen (type 18): text with its counter, pictures uploaded as picked, and submitting as a comment or as the order's evaluation. */
public class EvaluationTest extends AppTest {
	/**
	 * Built at field initialisation. JUnit 4 makes a new test instance per test, so each test gets
	 * its own host.
	 */
	private BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

	/** The device's photos: album "Camera" holding one photo (media id 7) in a file. */
	public static final class Photos extends ContentProvider {
		/**
		 * Set by the test before the provider is registered; it must point at a file that exists.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Every query gets one row whose single value depends on the first projected column:
			// the file path for DATA, media id 7 for _ID, otherwise the album name "Camera". A
			// one-value row fits only a one-column projection.
			cursor.addRow(new Object[] { MediaStore.Images.Media.DATA.equals(projection[0]) ? path : MediaStore.Images.Media._ID.equals(projection[0]) ? (Object) 7L : "Camera" });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@After
	public void signOut() {
		UrlConfig.loginString = "";
	}

	private BaseActivity open(boolean commentMode) throws Exception {
		// The login string comes from the stub's own login for that user, so the server accepts
		// the comment and evaluation requests.
		UrlConfig.loginString = server.data().login(server.data().userByName("zhangwei"));
		ActionItem item = new ActionItem(new JSONObject().put("type", 18).put("actionParam", "&orderId=88").put("commentMode", commentMode).put("keepHistory", true));
		DialogUtil.handleAction(host, item, null);
		// The evaluation screen is a second BaseActivity, built from the intent that the
		// dispatcher started from the host.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private static WeShopEvaluationView view(BaseActivity a) {
		return (WeShopEvaluationView) a.content.getChildAt(0);
	}

	@Test
	public void commentModePostsACommentAndFinishesWith222() throws Exception {
		BaseActivity a = open(true);
		WeShopEvaluationView v = view(a);
		WeShopEvaluationView.getCommentEdit(v).setText("很好");
		// Two characters typed leave the counter at 138.
		assertEquals("还可以输入138字", WeShopEvaluationView.getCountView(v).getText().toString());
		submit(v);
		waitFor(a::isFinishing);
		// In comment mode the screen finishes with 222; the other mode's test expects 60235.
		assertEquals(222, shadowOf(a).getResultCode());
		assertEquals("88", server.data().find("comments", "content", "很好").getString("orderId"));
	}

	@Test
	public void otherwiseTheOrderIsFinishedWithTheTextAndFinishesWith60235() throws Exception {
		BaseActivity a = open(false);
		WeShopEvaluationView v = view(a);
		WeShopEvaluationView.getCommentEdit(v).setText("物流很快");
		submit(v);
		waitFor(a::isFinishing);
		assertEquals(60235, shadowOf(a).getResultCode());
		assertEquals("物流很快", server.data().find("evaluations", "orderId", "88").getString("msg"));
	}

	@Test
	public void pickedPicturesUploadAndAFailedOneShowsAsFailedAndTheyAreSentWithTheEvaluation() throws Exception {
		BaseActivity a = open(false);
		WeShopEvaluationView v = view(a);
		// Before any provider is registered there are no albums, so the first tap only shows the
		// no_covers dialog.
		WeShopEvaluationView.getAddPicView(v).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(a.getString(R.string.no_covers), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A real 8x8 PNG on disk, so the picked path points at a decodable image.
		File photo = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Photos.path = photo.getPath();
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Photos.class));
		WeShopEvaluationView.getAddPicView(v).performClick();
		Intent picker = shadowOf(a).getNextStartedActivity();
		assertEquals(200007, ((ActionItem) picker.getSerializableExtra("ActionItem")).type);
		BaseActivity pickerScreen = Robolectric.buildActivity(BaseActivity.class, picker).setup().get();
		ViewGroup pickerView = (ViewGroup) pickerScreen.content.getChildAt(0);
		GridView photos = (GridView) pickerView.getChildAt(1);
		// Selects the first (only) photo in the picker grid. Tapping the picker's child 0 then
		// ends the picker with result 50000.
		photos.performItemClick(null, 0, 0);
		pickerView.getChildAt(0).performClick();
		assertEquals(50000, shadowOf(pickerScreen).getResultCode());
		// The login is cleared before the result is delivered, so the upload that starts on
		// receipt fails and its entry reaches state 1.
		String login = UrlConfig.loginString;
		UrlConfig.loginString = "";
		shadowOf(a).receiveResult(picker, 50000, shadowOf(pickerScreen).getResultIntent());
		waitFor(() -> WeShopEvaluationView.getPicAdapter(v).getEntry(0).state == 1);
		View failed = WeShopEvaluationView.getPicAdapter(v).getView(0, null, WeShopEvaluationView.getPicGrid(v));
		assertEquals(View.VISIBLE, failed.findViewById(R.id.pic_action_icon).getVisibility());
		// The login is restored before tapping the failed entry's action icon, so the retried
		// upload succeeds: one result, progress 100, state 0.
		UrlConfig.loginString = login;
		failed.findViewById(R.id.pic_action_icon).performClick();
		waitFor(() -> WeShopEvaluationView.getUploadResults(v).size() == 1 && WeShopEvaluationView.getPicAdapter(v).getEntry(0).progress == 100 && WeShopEvaluationView.getPicAdapter(v).getEntry(0).state == 0);
		// Once the upload is done, the progress text is hidden.
		assertEquals(View.GONE, WeShopEvaluationView.getPicAdapter(v).getView(0, null, WeShopEvaluationView.getPicGrid(v)).findViewById(R.id.pic_progress_text).getVisibility());
		assertTrue(server.data().list("uploads").length() == 1);
		submit(v);
		waitFor(a::isFinishing);
		JSONObject evaluation = server.data().find("evaluations", "orderId", "88");
		// No text was typed, so the submitted message is the picture-only text.
		assertEquals(a.getString(R.string.evaluation_picture_only_text), evaluation.getString("msg"));
		// The evaluation must reference the uploaded picture by the id the server gave the upload.
		assertEquals(server.data().list("uploads").getJSONObject(0).getString("id"), evaluation.getJSONArray("pictures").getString(0));
	}

	private static void submit(WeShopEvaluationView v) {
		ViewGroup input = (ViewGroup) WeShopEvaluationView.getInputLayout(v);
		// The submit control is the input layout's last child.
		input.getChildAt(input.getChildCount() - 1).performClick();
	}
}
