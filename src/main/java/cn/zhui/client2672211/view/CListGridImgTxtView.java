/*
 * Shows a list action's results in a two-column GridView above the empty view, with an optional
 * category strip a quarter of the screen tall. The constructor installs GridListLoader as the
 * loader and a GridScrollListener for paging. setup binds the shared list state, sizes columns to
 * half the screen width and posts GridListRefresher on a plain Handler to show the rows. Static
 * accessors expose the grid, its adapter, the handler and the column width to those helpers.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChoiceListAdapter;
import unnamed.DialogUtil;
import unnamed.GridListLoader;
import unnamed.GridListRefresher;
import unnamed.GridScrollListener;
import unnamed.ItemChoiceListener;
import unnamed.ListItemAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/** The two-column grid of image-and-text cells of a list action; scrolling to the end loads the next page. */
public final class CListGridImgTxtView extends CListBaseView {
	private final GridView grid;
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that constructs
	 * the view.
	 */
	private final Handler handler = new Handler();
	private int columnWidth;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		loader = new GridListLoader(this);
		grid = new GridView(context);
		grid.setNumColumns(2);
		grid.setOnScrollListener(new GridScrollListener(this));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(emptyView);
	}

	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		bind(activity, request, result);
		progressDialog = LoadingDialog.create(activity);
		// Half the screen width per column, e.g. 360 px on a 720 px screen; set before the result
		// is posted.
		columnWidth = activity.screenWidth / 2;
		if (actions.size() > 0) {
			showCategories(new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 4), new ChoiceListAdapter(this, actions));
		}
		postResult(this);
	}

	public static int getColumnWidth(CListGridImgTxtView v) {
		return v.columnWidth;
	}

	public static ListItemAdapter getGridAdapter(CListGridImgTxtView v) {
		// The cast assumes whatever adapter the grid holds is a ListItemAdapter; before one is set
		// this returns null.
		return (ListItemAdapter) v.grid.getAdapter();
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.grid;
	}

	public static Handler getHandler(CListGridImgTxtView v) {
		return v.handler;
	}

	/** Mode 1: the adapter gets the list back when a trailing placeholder row is dropped. */
	public static int getListMode(CListGridImgTxtView v) {
		return 1;
	}

	public static void postResult(CListGridImgTxtView v) {
		v.handler.post(new GridListRefresher(v));
	}

	/** The failure dialog: the message, one entry per action, and retry unless it is disabled. */
	public void showResultDialog(BaseActivity activity, ActionResult result) {
		// Dismissed first so the loading dialog is not left showing behind the failure dialog.
		progressDialog.dismiss();
		CharSequence[] labels = DialogUtil.resultItems(result, activity.getString(R.string.alert_btn_retry));
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ItemChoiceListener(this, result, activity, labels)).show();
	}
}
