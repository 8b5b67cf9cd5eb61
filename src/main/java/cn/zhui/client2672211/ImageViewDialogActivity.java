/*
 * Builds one ImageView in code as the whole screen, starting on the bundled default picture, and
 * hands that view with the SourceID to a task started as the last step of onCreate. Taps go to a
 * listener that holds this activity, which reads the id back through the static getter.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageDialogClickListener;
import unnamed.ImageSourceTask;

/** A dialog showing the picture of the SourceID extra; a tap opens it in the full viewer. */
public final class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the extra was not sent; it is passed on to the task unchanged.
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setId(R.id.image_dialog_image);
		image.setAdjustViewBounds(true);
		// At least four fifths of the screen width, multiplied before dividing: 1080 px gives 4320
		// / 5 = 864.
		image.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);
		image.setImageResource(R.drawable.default_image);
		image.setOnClickListener(new ImageDialogClickListener(this));
		setContentView(image);
		new ImageSourceTask(this, sourceId, image).execute();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
