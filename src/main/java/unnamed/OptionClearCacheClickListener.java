/*
 * Deletes each entry directly inside the activity's cache directory, then confirms with a short
 * toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import cn.zhui.client2672211.R;

/** Option 5: empties the cache of downloaded images. */
final class OptionClearCacheClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	OptionClearCacheClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		File[] files = adapter.activity.getCacheDir().listFiles();
		// A null listFiles result skips the loop, and File.delete removes a subdirectory only when
		// it is empty.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		Toast.makeText(adapter.activity, R.string.option_cache_cleared, Toast.LENGTH_SHORT).show();
	}
}
