package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.R;

/** Small static helpers: density, resources looked up by name, formats, the login gate. */
public final class DensityUtil {
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The drawable of that name, or 0 when the app has none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The layout of that name, or 0 when the app has none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** True when a user is signed in; otherwise says that one must sign in first, opens the phone login and answers false. */
	public static boolean checkLogin(Context context) {
		if (!MyApplication.loggedIn) {
			Toast.makeText(context, R.string.login_required, Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("PhoneLogin", true));
		}
		return MyApplication.loggedIn;
	}

	public static String formatAmount(double amount) {
		return String.format("%.2f", amount);
	}

	/** The price with two decimals; a price that is not a number stays as it is. */
	public static String formatPrice(String price) {
		try {
			return formatAmount(Double.parseDouble(price));
		} catch (RuntimeException e) {
			return price;
		}
	}

	/** A file-name-safe key for the text (its MD5 in hex). */
	public static String toKey(String text) {
		try {
			StringBuilder key = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				key.append(String.format("%02x", b));
			}
			return key.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}

	/** The bitmap as JPEG bytes; recycled afterwards when asked. */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
