package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image view of a module page's framed image cell. */
public final class FrameImageView extends ImageView {
	public FrameImageView(Context context) {
		super(context);
	}

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
