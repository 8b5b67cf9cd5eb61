package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.ItemStyle;

/** The text of a module page's text cell, styled by the block's ItemStyle. */
public final class FrameTextView extends TextView {
	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Applies the style: its selected text colour for state 1, its text colour otherwise; its line
	 * limit when above 0; its gravity 1 centre, 2 left, 3 right (others keep the view's); and the
	 * spacing in pixels added between lines.
	 */
	public void setStyle(ItemStyle style, int state, int spacing) {
		setTextColor(state == 1 ? style.selectedTextColor : style.textColor);
		if (style.maxLines > 0) {
			setMaxLines(style.maxLines);
		}
		switch (style.gravity) {
		case 1:
			setGravity(Gravity.CENTER);
			break;
		case 2:
			setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:
			setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
		setLineSpacing(spacing, 1f);
	}
}
