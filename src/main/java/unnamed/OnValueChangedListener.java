package unnamed;

/** Hears a picker's value change. */
public interface OnValueChangedListener {
	void onValueChanged(int value);
}
