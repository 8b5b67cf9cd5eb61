/*
 * Lays out pictures as horizontal rows inside this vertical layout. Each cell is a fixed 80 dip
 * square with 2 dip margins, and its image is loaded at that pixel size through the activity's
 * image loader. Every call replaces what the grid showed before. All cells share one Intent aimed
 * at the picture viewer by class name, and the listener built for position i receives that intent,
 * the whole list and the activity.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2672211.BaseActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.SourceClickItem0;
import unnamed.SourceClickItem1;
import unnamed.SourceClickItem2;
import unnamed.SourceClickItem3;
import unnamed.SourceClickItem4;
import unnamed.SourceClickItem5;
import unnamed.SourceClickItem6;
import unnamed.SourceClickItem7;
import unnamed.SourceClickItem8;
import unnamed.SourceInfo;

/**
 * A grid of up to 9 pictures, 3 a row; a tap on picture i opens the picture viewer on the
 * SourceID of entry i.
 */
public final class LayoutImageView extends LinearLayout {
	private static final int MAX = 9;
	private static final int COLUMNS = 3;
	private static final float CELL_DIP = 80;
	private static final float MARGIN_DIP = 2;

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the pictures of the list (the first 9), each opening the viewer on its SourceID. */
	public void setImageResource(BaseActivity activity, List<SourceInfo> list) {
		// Drops the rows from an earlier call, so the grid shows only this list.
		removeAllViews();
		Intent intent = new Intent().setClassName(activity, "cn.zhui.client2672211.ImageViewDialogActivity");
		int size = DensityUtil.dipToPx(activity, CELL_DIP);
		int margin = DensityUtil.dipToPx(activity, MARGIN_DIP);
		LinearLayout row = null;
		// Stops at the list's end or at 9 entries. For example, 7 entries give rows of 3, 3 and 1,
		// and 12 entries show only the first 9.
		for (int i = 0; i < list.size() && i < MAX; i++) {
			// A new row starts at i = 0, 3 and 6; i = 0 always opens one, so row is set before the
			// first cell is added to it.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(activity);
				addView(row, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			ImageView cell = new ImageView(activity);
			cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(margin, margin, margin, margin);
			row.addView(cell, params);
			cell.setOnClickListener(clickListener(i, intent, list, activity));
			String url = list.get(i).imageUrl;
			// The URL asks for an image of size by size pixels to match the cell, and the default
			// image shows until it arrives.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size, size), cell, activity.defaultImage, size, size, null, 0);
		}
	}

	/**
	 * Returns a separate listener class for each position. Every index above 7 gets the last one,
	 * and the loop's limit of 9 keeps that index at 8.
	 */
	private View.OnClickListener clickListener(int i, Intent intent, List<SourceInfo> list, BaseActivity activity) {
		switch (i) {
		case 0:
			return new SourceClickItem0(this, intent, list, activity);
		case 1:
			return new SourceClickItem1(this, intent, list, activity);
		case 2:
			return new SourceClickItem2(this, intent, list, activity);
		case 3:
			return new SourceClickItem3(this, intent, list, activity);
		case 4:
			return new SourceClickItem4(this, intent, list, activity);
		case 5:
			return new SourceClickItem5(this, intent, list, activity);
		case 6:
			return new SourceClickItem6(this, intent, list, activity);
		case 7:
			return new SourceClickItem7(this, intent, list, activity);
		default:
			return new SourceClickItem8(this, intent, list, activity);
		}
	}
}
