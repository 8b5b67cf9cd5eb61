/*
 * Main-thread handler for payment results that arrive as strings in messages whose what is 1;
 * other codes only reach the base handler. It cuts the braced status out after resultStatus= and
 * runs PayResultParser's check. It then shows a signature error, finishes the pay list activity on
 * {9000}, or shows an error text from a string resource named after the status code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2672211.PaylistActivity;
import cn.zhui.client2672211.R;

public final class PayResultHandler extends Handler {
	public PayResultHandler(PaylistActivity paylistactivity) {
		activity = paylistactivity;
	}

	private PaylistActivity activity;

	public final void handleMessage(Message message) {
		try {
			String result = (String) message.obj;
			switch (message.what) {
			default:
				break;

			case 1:
				activity.a();
				try {
					String prefix = "resultStatus=";
					// For text containing resultStatus={1234};memo=x, start lands on the brace and
					// the substring runs through the closing brace, giving {1234}.
					int start = result.indexOf(prefix) + prefix.length();
					String resultStatus = result.substring(start,
							result.indexOf("}", start) + 1);
					PayResultParser payresultparser = new PayResultParser(
							result);

					int signCheck = payresultparser
							.a(PaylistActivity.a(activity).b);
					// A check result of 1 wins over the status, even over {9000}.
					if (signCheck == 1) {
						ApiClient
								.a(activity,
										activity.getString(R.string.Confirm_status),
										activity.getResources().getString(
												R.string.paysignatureerror),
										android.R.drawable.ic_dialog_alert);
					} else if (resultStatus.equals("{9000}")) {
						activity.setResult(
								activity.b.l);
						activity.finish();
					} else {
						// message looked up by the status code between the braces
						ApiClient.a(activity, activity.getString(R.string.Confirm_status), activity.getString(activity
								.getResources().getIdentifier(
										"alpay_error_"
												+ resultStatus
														.substring(
																1,
																resultStatus
																		.length() - 1),
										"string",
										activity.getPackageName())),
								R.drawable.error_icon);
					}
				} catch (Exception exception1) {
					// Reached when the prefix or closing brace is missing, or when no matching
					// alpay_error_ resource exists: getIdentifier gives 0 and getString throws.
					// The raw result text is shown instead.
					exception1.printStackTrace();
					ApiClient
							.a(activity,
									activity.getString(R.string.Confirm_status),
									result, R.drawable.error_icon);
				}
				break;
			}
			super.handleMessage(message);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
