package cn.zhui.client2672211;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;

/** Shows the image of the extra "SourceID" (its URL) in a dialog-style screen. */
public final class ImageViewDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setAdjustViewBounds(true);
		setContentView(image);
		int side = getResources().getDisplayMetrics().widthPixels;
		new ImageLoader().loadImage(this, getIntent().getStringExtra("SourceID"), image, side, side, null, 0);
	}
}
