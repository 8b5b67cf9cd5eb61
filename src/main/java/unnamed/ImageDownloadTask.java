/*
 * Resolves the source id to a picture URL through ImageSourceTask.loadUrl and streams it into a
 * file in the app's external pictures folder. The background step returns the File, or null on any
 * failure. onPostExecute then toasts either the error text or the saved path.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import cn.zhui.client2672211.ImageViewerActivity;
import cn.zhui.client2672211.R;

/** Saves the viewer's picture under the app's pictures folder and tells where. */
public final class ImageDownloadTask extends AsyncTask {
	private final ImageViewerActivity activity;
	private final String sourceId;

	public ImageDownloadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			String url = ImageSourceTask.loadUrl(activity, sourceId);
			if (url == null) {
				return null;
			}
			// Keeps only the last path segment as the file name: "/a/b/pic.jpg" gives "pic.jpg",
			// and a path with no slash is kept whole.
			String name = new URL(url).getPath();
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name.substring(name.lastIndexOf('/') + 1));
			// Creates the pictures folder if it does not exist yet.
			file.getParentFile().mkdirs();
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	protected final void onPostExecute(Object file) {
		// The saved-message string is followed directly by the file's full path, with nothing
		// added between them.
		String message = file == null ? activity.getString(R.string.save_error) : activity.getString(R.string.image_saved) + ((File) file).getPath();
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
