package unnamed;

/** Hears the value of a MyRange quantity picker change. */
public interface OnValueChangedListener {
	void onValueChanged(int value);
}
