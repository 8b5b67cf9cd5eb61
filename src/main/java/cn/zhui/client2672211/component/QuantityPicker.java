/*
 * Lays out a minus button, the value text and a plus button in a row. Both buttons go through
 * setValue, which keeps the value at 1 or above, updates the text and notifies the listener only
 * when the value actually changes.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnValueChangedListener;

/** A quantity of at least 1, with minus and plus buttons; tells its listener of each change. */
public final class QuantityPicker extends LinearLayout {
	private final TextView valueView;
	private int value = 1;
	private OnValueChangedListener listener;

	public QuantityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		// At 1 this asks for 0, which setValue rejects, so the value cannot drop below 1 from the
		// buttons.
		minus.setOnClickListener(v -> setValue(value - 1));
		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER);
		valueView.setMinWidth(80);
		valueView.setText("1");
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(v -> setValue(value + 1));
		addView(minus);
		addView(valueView);
		addView(plus);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		// Values under 1 and repeats of the current value are dropped. For example, setValue(1)
		// right after construction changes nothing and fires no callback.
		if (value < 1 || value == this.value) {
			return;
		}
		this.value = value;
		valueView.setText(String.valueOf(value));
		// No listener may have been set, in which case the change is only shown.
		if (listener != null) {
			listener.onValueChanged(value);
		}
	}

	public void setOnValueChangedListener(OnValueChangedListener listener) {
		this.listener = listener;
	}
}
