package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The module galleries' Gallery; its steps may be asked for from any thread. */
public final class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Steps to the next item, on the UI thread. */
	public void showNext() {
		post(() -> {
			if (getSelectedItemPosition() + 1 < getCount()) {
				setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	/** Steps to the previous item, on the UI thread. */
	public void showPrevious() {
		post(() -> {
			if (getSelectedItemPosition() > 0) {
				setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
