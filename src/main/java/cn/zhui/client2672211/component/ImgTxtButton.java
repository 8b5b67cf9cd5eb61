/*
 * Builds a vertical, centred, clickable and focusable button by inflating img_txt_button into
 * itself, then finds its image by id and its label by tag. Both constructors run setUp first, so
 * both fields are set before any XML attribute is applied. Colour changes come from the focus and
 * touch listeners attached in setUp.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import unnamed.ButtonFocusColor;
import unnamed.ButtonTouchColor;

/**
 * A button of an image above a text (the TextView tagged "mText"), whose text turns red while it is
 * focused or pressed. In XML it takes android:src and android:text.
 */
public final class ImgTxtButton extends LinearLayout {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	private ImageView image;
	private TextView text;

	public ImgTxtButton(Context context) {
		super(context);
		setUp(context);
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUp(context);
		// A src that is not a resource reference reads as 0 and leaves the inflated image as it
		// is.
		int src = attrs.getAttributeResourceValue(ANDROID, "src", 0);
		if (src != 0) {
			image.setImageResource(src);
		}
		// A string resource wins, then a literal text value; with neither, the label keeps its
		// inflated text.
		int label = attrs.getAttributeResourceValue(ANDROID, "text", 0);
		if (label != 0) {
			text.setText(label);
		} else if (attrs.getAttributeValue(ANDROID, "text") != null) {
			text.setText(attrs.getAttributeValue(ANDROID, "text"));
		}
	}

	private void setUp(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		inflate(context, R.layout.img_txt_button, this);
		image = (ImageView) findViewById(R.id.img_txt_button_image);
		text = (TextView) findViewWithTag("mText");
		setOnFocusChangeListener(new ButtonFocusColor(this));
		setOnTouchListener(new ButtonTouchColor(this));
	}

	public void setImageResource(int resId) {
		image.setImageResource(resId);
	}

	public void setText(CharSequence label) {
		text.setText(label);
	}
}
