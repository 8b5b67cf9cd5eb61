/*
 * Reads the share extras, using "" for any that are missing, and shows three fixed targets in a
 * three-column grid. A tap goes to a listener that holds this activity. The busy flag, the loading
 * dialog and the server response are kept here for the listeners through static getters and
 * setters, and the main-looper handler lets work on other threads post back to the UI.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * The share targets of a page or a good (extras ActionItem, Title, ImageURL, Description); a tapped
 * target asks the server to share, then opens the share's form.
 */
public final class ShareActivity extends Activity {
	/**
	 * The order here is the grid's order: WeChat, Moments, Weibo.
	 */
	private final List items = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null until a listener sets it.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * False at start; only the setter below changes it.
	 */
	private boolean busy;
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	private ActionResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = extra("Title");
		imageUrl = extra("ImageURL");
		description = extra("Description");
		// Each target gets its icon, its label and a code from 1 to 3, which identifies it.
		items.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		items.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		items.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		GridView grid = new GridView(this);
		grid.setId(R.id.share_grid);
		// Three columns fit all three targets in one row.
		grid.setNumColumns(3);
		grid.setAdapter(new ShareItemAdapter(this, this, items));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(grid);
	}

	/** The extra's text, "" when it was not sent. */
	private String extra(String name) {
		String value = getIntent().getStringExtra(name);
		// Without a Description extra this gives "", so later string work never meets null.
		return value == null ? "" : value;
	}

	public static List getItems(ShareActivity activity) {
		return activity.items;
	}

	/** Shows a message with an OK button. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, while its OK listener gets this activity.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, new ShareDialogClickListener(activity)).show();
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	/** Whether a share request is running. */
	public static boolean isBusy(ShareActivity activity) {
		return activity.busy;
	}

	public static void setBusy(ShareActivity activity, boolean busy) {
		activity.busy = busy;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static void setResponse(ShareActivity activity, ActionResponse response) {
		activity.response = response;
	}

	public static ActionResponse getResponse(ShareActivity activity) {
		return activity.response;
	}

	/**
	 * Bound to the main looper, so posts run on the UI thread whatever thread made them.
	 */
	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
