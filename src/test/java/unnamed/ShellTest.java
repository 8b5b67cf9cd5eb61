package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.ActionView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shell's jobs: API forms, options, update, logout, settings, alerts, pickers. */
public class ShellTest extends AppTest {
	private BaseActivity open(int type, int actionId) {
		BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionId = actionId;
		item.keepHistory = true;
		DialogUtil.handleAction(start, item, null);
		waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent intent = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void anApiFormOpensWithItsRows() {
		BaseActivity screen = open(3, 1001);
		ActionView view = (ActionView) screen.content.getChildAt(0);
		android.widget.LinearLayout rows = (android.widget.LinearLayout) view.getChildAt(0);
		assertEquals(3, rows.getChildCount());
		InputItemView input = (InputItemView) rows.getChildAt(0);
		input.input.setText("好");
		assertEquals("1" + screen.getString(cn.zhui.client2672211.R.string.char_count_suffix), input.counter.getText().toString());
		assertTrue(((CheckBoxItemView) rows.getChildAt(1)).checkBox.getText().length() > 0);
	}

	@Test
	public void aFailedReloadOffersRetryAndClose() {
		BaseActivity screen = open(3, 1001);
		ActionView view = (ActionView) screen.content.getChildAt(0);
		server.data().object("forms").remove("1001");
		ActionView.getLoadingDialog(view).show();
		new Thread(ActionView.getLoadRunnable(view)).start();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(1);
		assertTrue(screen.isFinishing());
	}
}
