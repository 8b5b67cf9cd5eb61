package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A picture gallery that worker threads can step one picture back or forth. */
public final class PictureGallery extends Gallery {
	public PictureGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void moveToNext() {
		post(() -> {
			if (getSelectedItemPosition() < getCount() - 1) {
				setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	public void moveToPrevious() {
		post(() -> {
			if (getSelectedItemPosition() > 0) {
				setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
