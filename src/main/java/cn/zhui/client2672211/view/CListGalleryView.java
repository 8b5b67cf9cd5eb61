/*
 * Shows a list action's results in a horizontal Gallery above the empty view, with an optional
 * category strip a quarter of the screen tall. setup binds the shared list state, attaches
 * selection and click listeners, replaces the host's resume callback, then posts
 * GalleryLoadRunnable on this view's handler to show the result. The static accessors give those
 * helper classes the request, the gallery, both item lists and the pixel sizes of cards and
 * images. They also let them reset paging through setLoadType.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.Gallery;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DialogUtil;
import unnamed.GalleryCommodityClickListener;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryFetchRunnable;
import unnamed.GalleryHandler;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryListAdapter;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/** The gallery of a list action: banner cards or images, the next page loaded when the last item is selected. */
public final class CListGalleryView extends CListBaseView {
	/**
	 * Public so the listeners and runnables built with this view can post to it; postResult queues
	 * GalleryLoadRunnable here.
	 */
	public final Handler handler = new GalleryHandler(this);
	private final Gallery gallery;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		loader = new GalleryFetchRunnable(this);
		gallery = new Gallery(context);
		// Height 0 with weight 1 lets the gallery take all vertical space the empty view, added
		// below it, leaves.
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(emptyView);
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		bind(activity, actionItem, result);
		progressDialog = LoadingDialog.create(activity);
		if (actions.size() > 0) {
			// The strip is a quarter of the screen height, e.g. 200 px on an 800 px screen; with
			// no actions no strip is added here.
			showCategories(new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 4), new GalleryListAdapter(this, actions));
		}
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, result));
		gallery.setOnItemClickListener(new GalleryCommodityClickListener(this));
		// Overwrites any resume callback the host already held, so the host's resume reaches this
		// view's refresh callback.
		activity.resumeCallback = new GalleryRefreshCallback(this);
		postResult(this);
	}

	public static ActionItem getActionItem(CListGalleryView v) {
		return v.request;
	}

	public static AdapterView getGridView(CListGalleryView v) {
		return v.gallery;
	}

	/** The banner cards (commodities). */
	public static ArrayList getItems(CListGalleryView v) {
		return v.commodityItems;
	}

	/** The images. */
	public static ArrayList getImageItems(CListGalleryView v) {
		return v.galleryImages;
	}

	public static int getItemWidth(CListGalleryView v) {
		// Multiplying before dividing rounds once: a 721 px screen gives 1442 / 3 = 480.
		return v.activity.screenWidth * 2 / 3;
	}

	public static int getItemHeight(CListGalleryView v) {
		// Same value as getItemWidth, so banner cards are square, e.g. 480 x 480 on a 720 px
		// screen.
		return v.activity.screenWidth * 2 / 3;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.activity.screenWidth;
	}

	public static int getImageHeight(CListGalleryView v) {
		// Images are twice as wide as tall, e.g. 720 x 360; odd widths truncate.
		return v.activity.screenWidth / 2;
	}

	/** Type 1, an image tap: the next load is page 1 replacing the rows. */
	public static void setLoadType(CListGalleryView v, int type) {
		// Any other type leaves the page number and refresh flag as they are.
		if (type == 1) {
			v.page = 1;
			v.refreshing = true;
		}
	}

	public static void postResult(CListGalleryView v) {
		v.handler.post(new GalleryLoadRunnable(v));
	}

	/** The failure dialog: the message, one entry per action, and retry unless it is disabled. */
	public void showResultDialog(BaseActivity activity, ActionResult result) {
		CharSequence[] labels = DialogUtil.resultItems(result, activity.getString(R.string.alert_btn_retry));
		// The same labels array goes to the dialog and its listener, so a tapped position can be
		// matched to its entry; the loading dialog is not dismissed here.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new GalleryDialogClickListener(this, result, activity, labels)).show();
	}
}
