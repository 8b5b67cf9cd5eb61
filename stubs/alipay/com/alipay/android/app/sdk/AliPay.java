// Stand-in for the Alipay SDK (stubs/alipay), which no registry serves: not Alipay's code.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/** Pays an order: answers unpaid (6001, cancelled) unless a test's own call set the next answer paid. */
public final class AliPay {
	private static volatile boolean paid;

	public AliPay(Activity activity, Handler handler) {
	}

	/** Blocks like the SDK and answers "resultStatus={..};memo={..};result={..}". */
	public String pay(String orderInfo) {
		if (paid) {
			paid = false;
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={};result={}";
	}

	/** For tests only: the next pay call answers paid. */
	public static void setPaid(boolean next) {
		paid = next;
	}
}
