/*
 * Keeps a MyRange edit box to at most 5 characters and no more than the range maximum, then
 * reports each parsed value to the range's listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2672211.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {

	private MyRange range;
	
	public RangeTextWatcher(MyRange parent) {
		this.range = parent;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// setText re-enters this watcher with the shortened text, and that pass runs the maximum
		// check.
		if (s.length() > 5)
			MyRange.getEditText(range).setText(s.subSequence(0, 5));
		if (s.length() != 0) {
			// e.g. max 100 with typed text 250 replaces the text with "100".
			if (Integer.parseInt(s.toString()) > MyRange.getMax(range))
				MyRange.getEditText(range).setText("" + MyRange.getMax(range));
		}
		MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length()); // 设置光标定位到最后
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty or non-numeric text throws NumberFormatException, which is swallowed, so the
		// listener is skipped for that change.
		try {

			if (MyRange.getListener(range) != null)
				MyRange.getListener(range).onValueChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
		} catch (NumberFormatException ex) {
		}
	}
}
