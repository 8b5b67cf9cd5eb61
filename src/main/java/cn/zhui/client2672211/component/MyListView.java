package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView as tall as all its rows, for a module page that scrolls as a whole. */
public final class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
