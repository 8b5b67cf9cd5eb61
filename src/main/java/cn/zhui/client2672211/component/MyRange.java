/*
 * Builds a row of a minus button, a numeric EditText with weight 1, and a plus button. The buttons
 * only write the field through setCount. Every change to the field, whether typed or from a
 * button, reaches the RangeTextWatcher, which gets max, the field and the listener through the
 * static accessors.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnValueChangedListener;
import unnamed.RangeTextWatcher;

/** Quantity picker: minus, a number field of at most 5 digits capped at the maximum, plus. */
public final class MyRange extends LinearLayout {
	private EditText editText;
	/**
	 * The upper bound until setMax is called.
	 */
	private int max = 99999;
	private OnValueChangedListener listener;

	public MyRange(Context context) {
		super(context);
		init(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		// Minus never writes less than 1; from an empty field, which reads as 0, it writes 1.
		minus.setOnClickListener(v -> setCount(Math.max(1, getValue() - 1)));
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setGravity(Gravity.CENTER);
		editText.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		// Plus adds 1 without comparing against max here.
		plus.setOnClickListener(v -> setCount(getValue() + 1));
		addView(minus);
		// A width of 0 with weight 1 lets the field take all the space the buttons leave.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	public void setCount(int count) {
		editText.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(OnValueChangedListener listener) {
		this.listener = listener;
	}

	/** The number in the field, 0 when it is empty. */
	public int getValue() {
		try {
			// Text too large for an int also falls to the catch and gives 0.
			return Integer.parseInt(editText.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static EditText getEditText(MyRange r) {
		return r.editText;
	}

	public static int getMax(MyRange r) {
		return r.max;
	}

	public static OnValueChangedListener getListener(MyRange r) {
		return r.listener;
	}
}
