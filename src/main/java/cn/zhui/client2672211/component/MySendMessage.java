/*
 * Builds a horizontal bar from an EditText and a Send button, whose clicks go to a
 * SendClickListener built with this bar. The static getters give that listener the callback, the
 * keyboard manager and the field. The callback stays null until setCallback runs, so anything
 * reading it through getCallback must allow for null.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2672211.R;
import unnamed.SendClickListener;

/** Input bar: a text field and a Send button that hands over to the callback and hides the keyboard. */
public final class MySendMessage extends LinearLayout {
	/** What Send runs. */
	public interface SendCallback {
		void send();
	}

	private final EditText input;
	private final InputMethodManager inputMethodManager;
	private SendCallback callback;

	public MySendMessage(Context context) {
		this(context, null);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// The input method manager is looked up once here, so getInputMethodManager can return it
		// without a context.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input = new EditText(context);
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendClickListener(this));
		// Width 0 with weight 1 lets the field take all the width the button leaves, while the
		// button keeps its wrapped size.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(send);
	}

	public void setCallback(SendCallback callback) {
		this.callback = callback;
	}

	/** The typed text. */
	public String getContent() {
		// An empty field gives "", not null.
		return input.getText().toString();
	}

	public static SendCallback getCallback(MySendMessage m) {
		return m.callback;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage m) {
		return m.inputMethodManager;
	}

	public static EditText getInput(MySendMessage m) {
		return m.input;
	}
}
