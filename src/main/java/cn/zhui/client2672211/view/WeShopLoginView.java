/*
 * Inflates the phone login form and keeps its phone, code and send-code views; setup then sets the
 * header title and attaches listeners to the send-code, login and two link views. The listeners
 * reach this view's state only through the static accessors, which hand out the input fields, the
 * host activity, the keyboard service and a main-thread handler. setup must run before any
 * accessor that uses the activity.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.LoginNoopDialogClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PrimaryOrdersClickListener;
import unnamed.SecondaryOrdersClickListener;

/** The phone login: a code sent to the phone number, then login with number and code; two links below. */
public final class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView sendCodeButton;
	/**
	 * Bound to the main looper whatever thread builds the view, so work running elsewhere can post
	 * changes to the send-code button or the inputs.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopLoginView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
		codeInput = (EditText) findViewById(R.id.weshop_login_code);
		sendCodeButton = (TextView) findViewById(R.id.weshop_login_send);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		activity.setHeaderTitle(activity.getString(R.string.login_title), null);
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.weshop_login_button).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.weshop_login_primary).setOnClickListener(new PrimaryOrdersClickListener(this));
		findViewById(R.id.weshop_login_secondary).setOnClickListener(new SecondaryOrdersClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	/**
	 * Looks the service up through the stored activity, so it throws a NullPointerException if
	 * called before setup.
	 */
	public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getPhoneInput(WeShopLoginView v) {
		return v.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView v) {
		return v.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView v) {
		return v.sendCodeButton;
	}

	public static Handler getHandler(WeShopLoginView v) {
		return v.handler;
	}

	/**
	 * Builds the dialog from the activity passed in rather than the stored one; the single OK
	 * button's listener gets this view.
	 */
	public static void showMessageDialog(WeShopLoginView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon2).setTitle(R.string.Confirm_status).setMessage(message)
				.setPositiveButton(R.string.Confirm_ok, new LoginNoopDialogClickListener(v)).show();
	}
}
