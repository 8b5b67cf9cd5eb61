/*
 * Fetches a trade from the server on a background task, hands it to PaylistActivity, then passes
 * that screen's result code back as its own. The query is built once in onCreate from the intent's
 * extras, and a loading dialog covers the fetch. If the fetch fails, a toast appears and the
 * activity finishes without setting a result.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.PayInfo;
import unnamed.UrlConfig;

/**
 * Pays orders: fetches the trade of TID (or TIDs) for seller toUID and pays it in PaylistActivity;
 * once paid it returns ResultCode.
 */
public final class WeShopPayActivity extends Activity {
	private LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// TIDs, when present, overrides TID and toUID; without it, TID 5 and toUID 9 give
		// "TID=5&toUID=9", and a missing long becomes 0.
		final String query = intent.hasExtra("TIDs") ? "TIDs=" + intent.getExtras().get("TIDs") : "TID=" + intent.getLongExtra("TID", 0) + "&toUID=" + intent.getLongExtra("toUID", 0);
		dialog = LoadingDialog.create(this);
		dialog.show();
		new AsyncTask<Object, Object, PayInfo>() {
			@Override
			protected PayInfo doInBackground(Object... params) {
				try {
					return new PayInfo(HttpClient.request(WeShopPayActivity.this, UrlConfig.getServerUrl(WeShopPayActivity.this, "") + "/weshop/order/WsOrderPay." + UrlConfig.extension + "?" + query
							+ UrlConfig.getCommonParams(WeShopPayActivity.this), 0, false, true));
				} catch (Exception e) {
					// Any failure, network or parsing, becomes null, which onPostExecute shows as
					// the unknown-error text.
					return null;
				}
			}

			@Override
			protected void onPostExecute(PayInfo info) {
				dialog.dismiss();
				if (info == null || !info.status.success) {
					Toast.makeText(WeShopPayActivity.this, info == null ? getString(R.string.unknown_error) : info.status.message, Toast.LENGTH_LONG).show();
					finish();
					return;
				}
				// The caller's ResultCode (RESULT_OK when absent) goes to the pay screen inside
				// the PayInfo.
				info.l = getIntent().getIntExtra("ResultCode", RESULT_OK);
				startActivityForResult(new Intent(WeShopPayActivity.this, PaylistActivity.class).putExtra("PayInfo", info), 60234);
			}
		}.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Whatever the pay screen returns, a cancel included, is passed straight back; the request
		// code is not checked.
		setResult(resultCode);
		finish();
	}
}
