package cn.zhui.client2672211.component;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;

/** A plain grid cell: a square image of the given width, a title and a description below it. */
public final class MyGridImageTextItem extends LinearLayout {
	public final ImageView imageView;
	public final TextView titleView;
	public final TextView descriptionView;

	public MyGridImageTextItem(BaseActivity activity, int width, boolean square) {
		super(activity);
		setOrientation(VERTICAL);
		imageView = new MyGridImageView(activity, square);
		addView(imageView, new LayoutParams(width, square ? width : LayoutParams.WRAP_CONTENT));
		titleView = new TextView(activity);
		addView(titleView);
		descriptionView = new TextView(activity);
		addView(descriptionView);
	}
}
