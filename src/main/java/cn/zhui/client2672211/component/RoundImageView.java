/*
 * Draws the image clipped to a circle path that is rebuilt on every size change, so the circle
 * follows the view's current bounds.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view showing its image clipped to the largest circle centred in it (avatars). */
public final class RoundImageView extends ImageView {
	private final Path circle = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		circle.reset();
		// The radius is half the smaller side. A 100×60 view gets a circle centred at (50, 30)
		// with radius 30.
		circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Saving and restoring keeps the clip limited to this image's drawing and off later
		// drawing on the same canvas.
		int saved = canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restoreToCount(saved);
	}
}
