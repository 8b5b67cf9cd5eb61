package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into image views off the UI thread: from a memory cache, from files under the cache
 * dir, or from the network (mode 0) or the device's pictures (mode 5, the url being a MediaStore
 * image id). A view shows the placeholder until its image comes, and only the image of the URL it
 * was last asked for.
 */
public final class ImageLoader {
	/** The url is the id of a MediaStore image, whose thumbnail is shown. */
	private static final int MODE_MEDIA = 5;

	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/** The URL each view wants now; weak, so views that are gone drop out. */
	private static final Map<ImageView, String> WANTED = new WeakHashMap<ImageView, String>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadImage(Context context, String url, ImageView view, int width, int height, Runnable onLoaded, int mode) {
		loadImage(context, url, view, null, width, height, onLoaded, mode);
	}

	/**
	 * Shows the placeholder, then the image of the URL, scaled down to fit width x height where
	 * they are above 0; runs onLoaded, when not null, after the image is set. A null or empty URL
	 * shows the placeholder only.
	 */
	public void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder, final int width, final int height, final Runnable onLoaded, final int mode) {
		if (view == null) {
			return;
		}
		final String key = mode == MODE_MEDIA ? "media:" + url : url;
		synchronized (WANTED) {
			WANTED.put(view, url == null || url.length() == 0 ? null : key);
		}
		if (url == null || url.length() == 0) {
			show(view, placeholder, null);
			return;
		}
		Bitmap cached = MEMORY.get(key);
		if (cached != null) {
			show(view, cached, onLoaded);
			return;
		}
		show(view, placeholder, null);
		final Context appContext = context.getApplicationContext();
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(appContext, url, key, width, height, mode);
				if (bitmap == null) {
					return;
				}
				MEMORY.put(key, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						boolean wanted;
						synchronized (WANTED) {
							wanted = key.equals(WANTED.get(view));
						}
						if (wanted) {
							view.setImageBitmap(bitmap);
							if (onLoaded != null) {
								onLoaded.run();
							}
						}
					}
				});
			}
		});
	}

	private void show(final ImageView view, final Bitmap bitmap, final Runnable onLoaded) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			view.setImageBitmap(bitmap);
			if (onLoaded != null) {
				onLoaded.run();
			}
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				show(view, bitmap, onLoaded);
			}
		});
	}

	/** The image from the cache file, else from its source (then kept in the file); null if none. */
	private static Bitmap fetch(Context context, String url, String key, int width, int height, int mode) {
		if (mode == MODE_MEDIA) {
			try {
				return fit(MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null), width, height);
			} catch (RuntimeException e) {
				return null;
			}
		}
		File file = new File(context.getCacheDir(), "img_" + DensityUtil.toKey(key));
		Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
		if (bitmap != null) {
			return fit(bitmap, width, height);
		}
		bitmap = HttpClient.getBitmap(context, url);
		if (bitmap == null) {
			return null;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			file.delete();
		}
		return fit(bitmap, width, height);
	}

	/** The bitmap scaled down, keeping its ratio, to fit the sizes above 0; never scaled up. */
	private static Bitmap fit(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		float scale = 1f;
		if (width > 0 && bitmap.getWidth() > width) {
			scale = Math.min(scale, (float) width / bitmap.getWidth());
		}
		if (height > 0 && bitmap.getHeight() > height) {
			scale = Math.min(scale, (float) height / bitmap.getHeight());
		}
		if (scale >= 1f) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}
}
