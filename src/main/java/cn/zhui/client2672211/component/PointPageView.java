/*
 * Draws pageCount dots centred across the view, with the dot at pageIndex white and the rest gray.
 * Each setter stores its value and invalidates, so the next onDraw shows it. An index outside 0 to
 * pageCount-1 leaves every dot gray.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots under a gallery, the current page's dot filled. */
public final class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each dot has a radius of a quarter of the height and sits in a slot 4r wide. With height
		// 20, width 200 and 5 pages, r is 5, the dots span 100, left is 50 and the first centre is
		// at 60.
		float r = getHeight() / 4f;
		float left = (getWidth() - pageCount * r * 4) / 2;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(left + r * 2 + i * r * 4, getHeight() / 2f, r, paint);
		}
	}
}
