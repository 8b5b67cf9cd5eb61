/*
 * Shows a dialog titled with the about string. Its message is the app name followed by the
 * installed versionName.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import cn.zhui.client2672211.R;

/** Option 4: about the app, its name and version. */
final class OptionAboutClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	OptionAboutClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String version;
		try {
			version = adapter.activity.getPackageManager().getPackageInfo(adapter.activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be found, the message is the app name plus a trailing space,
			// e.g. "Name " instead of "Name 1.2".
			version = "";
		}
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.option_about).setMessage(adapter.activity.getString(R.string.app_name) + " " + version)
				.setPositiveButton(R.string.ok, null).show();
	}
}
