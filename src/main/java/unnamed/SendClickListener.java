/*
 * On click, calls the MySendMessage send callback and then hides the soft keyboard for its input
 * field; with no callback set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {

	private MySendMessage message;
	
	public SendClickListener(MySendMessage parent) {
		this.message = parent;
	}
	@Override
	public void onClick(View v) {
		if (MySendMessage.getCallback(message) != null) {
			MySendMessage.getCallback(message).send();
			MySendMessage.getInputMethodManager(message).hideSoftInputFromWindow(
					MySendMessage.getInput(message).getWindowToken(), 0);
		}
	}

}
