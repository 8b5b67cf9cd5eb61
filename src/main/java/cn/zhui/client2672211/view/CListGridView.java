/*
 * Shows a list action's images or commodities in a three-column GridView, beside an optional
 * category column a quarter of the screen wide. The loader runnable fetches the current page with
 * ApiClient.loadListPage and posts the outcome through the handler. There show keeps the lists,
 * replacing them on page 1 and appending otherwise, and sets a fresh adapter. setup shows the
 * first result directly and sizes the square cells from the width the categories leave.
 */
package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogUtil;
import unnamed.GalleryGridAdapter;
import unnamed.ImageGridAdapter;
import unnamed.ItemListAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/** The grid of square cells of a list action, with its sub-categories beside it; a tap loads that category. */
public final class CListGridView extends CListBaseView {
	private final GridView grid;
	private final Handler handler = new Handler();
	private int cellSize;

	public CListGridView(Context context) {
		super(context);
		grid = new GridView(context);
		grid.setNumColumns(3);
		// Width 0 with weight 1 lets the grid fill whatever width the category column leaves.
		addView(grid, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		// Fetches the page of the request, then shows its rows on the UI thread.
		loader = new Runnable() {
			public void run() {
				ListResult r;
				try {
					// Any exception becomes a null result, which is reported below as an error
					// with no message or status.
					r = ApiClient.loadListPage(activity, request, "", page, 0, false);
				} catch (Exception e) {
					r = null;
				}
				final ListResult fetched = r;
				handler.post(new Runnable() {
					public void run() {
						// Runs on the handler's thread: the dialog is dismissed and loading
						// cleared whatever the outcome, so a later load can start.
						progressDialog.dismiss();
						loading = false;
						if (fetched != null && fetched.status.success) {
							show(fetched);
						} else {
							DialogUtil.showError(activity, fetched == null ? null : fetched.status.message, fetched == null ? null : fetched.status);
						}
					}
				});
			}
		};
	}

	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		bind(activity, request, result);
		progressDialog = LoadingDialog.create(activity);
		int width = activity.screenWidth;
		if (actions.size() > 0) {
			showCategories(new LayoutParams(width / 4, LayoutParams.MATCH_PARENT), new ItemListAdapter(this, actions));
			// E.g. on 720 px the categories take 180 and the grid 540, so cells are 180 px;
			// without categories cells are 240 px.
			width -= width / 4;
		}
		cellSize = width / 3;
		show(result);
	}

	private void show(ListResult result) {
		this.result = result;
		// Page 1 starts both lists afresh; later pages append to what is held.
		if (page == 1) {
			galleryImages.clear();
			commodityItems.clear();
		}
		galleryImages.addAll(result.images);
		commodityItems.addAll(result.commodities);
		// Any commodity wins: the grid then uses ImageGridAdapter, otherwise GalleryGridAdapter
		// over the images; a new adapter is set on every call.
		if (commodityItems.size() > 0) {
			grid.setAdapter(new ImageGridAdapter(this, activity));
		} else {
			grid.setAdapter(new GalleryGridAdapter(this, activity));
		}
	}

	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	/** The images. */
	public static ArrayList getGalleryItems(CListGridView v) {
		return v.galleryImages;
	}

	/** The commodities. */
	public static ArrayList getImageItems(CListGridView v) {
		return v.commodityItems;
	}
}
