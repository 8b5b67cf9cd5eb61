/*
 * Loads the ad image off the main thread. The background step reuses a scaled PNG cached in
 * app-private storage under a name derived from the URL, or downloads, scales and caches it. The
 * main-thread step shows the bitmap, wires a click action for ad type 0 and marks the ad as shown.
 * It then releases the ad-settled countdown that StartupAdTask awaits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2672211.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
	public AdImageLoadTask(PhoneGap phonegap, Context context,
			ImageView imageview, ArrayList arraylist) {
		phoneGap = phonegap;
		this.context = context;
		imageView = imageview;
		items = arraylist;
	}

	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	/**
	 * Ad actions; AdClickListener runs only the first one.
	 */
	ArrayList items;

	protected final Object doInBackground(Object obj[]) {
		return loadOrCacheBitmap((String[]) obj);
	}

	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (phoneGap.advert.type == 0) {
				imageView.setOnClickListener(new AdClickListener(this));
			}
			PhoneGap.setAdShown(phoneGap, true);
		}
		// Counted down even for a null bitmap, so a failed load does not leave the startup thread
		// waiting.
		PhoneGap.getAdSettled().countDown();
	}

	/**
	 * Any failure while downloading, decoding, scaling or writing is printed and yields null, so
	 * the ad is then never marked as shown.
	 */
	private Bitmap loadOrCacheBitmap(String... params) {
		Bitmap result = null;
		try {
			String url = params[0];
			String filename = "ZHUI_ICONCACHE_" + DensityUtil.toKey(url)
					+ ".png";
			if (phoneGap.getFileStreamPath(filename).exists()) {
				result = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(
						filename).getAbsolutePath());
			} else {
				Bitmap bitmap = HttpClient.getBitmap(context, url);
				int h = bitmap.getHeight();
				int w = bitmap.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int _w = phoneGap.getWindowManager()
						.getDefaultDisplay().getWidth() * 60 / 100;

				// Height keeps the aspect ratio: a 1080 px wide screen gives _w = 648, and a
				// 400x200 image then gives _h = 648*200/400 = 324.
				int _h = _w * h / w;

				result = Bitmap.createScaledBitmap(bitmap, _w, _h, true);
				bitmap.recycle();

				FileOutputStream stream = phoneGap.openFileOutput(
						filename, Context.MODE_PRIVATE);
				try {
					result.compress(Bitmap.CompressFormat.PNG, 90, stream);
				} finally {
					stream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
