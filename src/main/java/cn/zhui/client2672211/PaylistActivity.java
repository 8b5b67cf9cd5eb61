package cn.zhui.client2672211;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

import unnamed.LoadingDialog;
import unnamed.PayInfo;
import unnamed.PayResultHandler;

/** Pays a trade with Alipay; when paid it returns the trade's result code (b.l). */
public final class PaylistActivity extends Activity {
	public PayInfo b;
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b = (PayInfo) getIntent().getSerializableExtra("PayInfo");
		progress = LoadingDialog.create(this);
		progress.show();
		final PayResultHandler handler = new PayResultHandler(this);
		final AliPay aliPay = new AliPay(this, handler);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = handler.obtainMessage(1, aliPay.pay(b.orderInfo));
				handler.sendMessage(message);
			}
		}).start();
	}

	/** Closes the progress dialog once Alipay answered. */
	public void a() {
		progress.dismiss();
	}

	/** The trade, whose b is the key of the signature check. */
	public static PayInfo a(PaylistActivity activity) {
		return activity.b;
	}
}
