/*
 * Each element of rows is itself a list of up to ROW_SIZE CommodityItems. getView builds a
 * horizontal row of equal-width cells once (picture, title, red subtitle) and then refills it for
 * each position. Each cell keeps its item as its tag, and the adapter is also the cells' click
 * listener. setItems does not notify the list, so notifyDataSetChanged is needed before added rows
 * show.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.util.ArrayList;

/** The shop home's goods, two to a row; each page's rows are added after the earlier ones. */
public final class ShopHomeAdapter extends BaseAdapter implements View.OnClickListener {
	private final WeShopShopHomeView view;
	private final BaseActivity activity;
	/**
	 * Holds the rows of every page loaded so far, in order.
	 */
	private final ArrayList rows = new ArrayList();

	public ShopHomeAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList rows) {
		this.view = view;
		this.activity = activity;
		// Copies the caller's row references into the adapter's own list, so later changes to the
		// caller's list do not affect it.
		this.rows.addAll(rows);
	}

	/** Adds the rows of the next page. */
	public final void setItems(ArrayList rows) {
		this.rows.addAll(rows);
	}

	public final int getCount() {
		return rows.size();
	}

	public final Object getItem(int position) {
		return rows.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		// Picture size is half the screen width less 20 pixels. For example, a 720-pixel screen
		// gives 340 by 340, which is also the size asked of the image server.
		int size = activity.screenWidth / 2 - 20;
		// Any recycled row was built by this branch, so it always has ROW_SIZE cells to refill.
		if (row == null) {
			row = new LinearLayout(activity);
			for (int i = 0; i < WeShopShopHomeView.ROW_SIZE; i++) {
				LinearLayout cell = new LinearLayout(activity);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setPadding(10, 10, 10, 10);
				cell.setOnClickListener(this);
				cell.addView(new ImageView(activity), new LinearLayout.LayoutParams(size, size));
				cell.addView(new TextView(activity));
				TextView price = new TextView(activity);
				price.setTextColor(0xffcc0000);
				cell.addView(price);
				// Zero width with weight 1 splits the row evenly among the cells.
				row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		ArrayList items = (ArrayList) rows.get(position);
		for (int i = 0; i < WeShopShopHomeView.ROW_SIZE; i++) {
			LinearLayout cell = (LinearLayout) row.getChildAt(i);
			// For a short last row, such as one item with two per row, the spare cell is made
			// INVISIBLE. It still takes its space, so the shown cell keeps half the width.
			if (i >= items.size()) {
				cell.setVisibility(View.INVISIBLE);
				continue;
			}
			CommodityItem item = (CommodityItem) items.get(i);
			cell.setVisibility(View.VISIBLE);
			// The tag is what onClick reads back to find the tapped item.
			cell.setTag(item);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size), (ImageView) cell.getChildAt(0), activity.defaultImage, size, size, null, 0);
			((TextView) cell.getChildAt(1)).setText(item.title);
			((TextView) cell.getChildAt(2)).setText(item.subtitle);
		}
		return row;
	}

	/** A tapped good opens its first action (its detail). */
	public final void onClick(View v) {
		CommodityItem item = (CommodityItem) v.getTag();
		// An item with no actions ignores the tap.
		if (item != null && item.actions.size() > 0) {
			DialogUtil.handleAction(activity, (ActionItem) item.actions.get(0), null);
		}
	}
}
