/*
 * Keeps the remaining-character label under the comment box in step with the text after each edit,
 * counting down from 140; the other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2672211.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {
	private WeShopEvaluationView owner;
	public CharCountWatcher(WeShopEvaluationView owner) {
		this.owner = owner;
	}

	// shows how many of the 140 allowed characters are left
	public final void afterTextChanged(Editable paramEditable) {
		// This can go below zero: 150 characters gives -10.
		int left = 140 - paramEditable.length();
		// The count replaces each '#' in the string resource, so with 12 characters typed the
		// label shows 128.
		WeShopEvaluationView.getCountView(owner).setText(
				WeShopEvaluationView.getActivity(owner).getString(R.string.evaluation_chars_left).replace("#", String.valueOf(left)));
	}

	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}
}
