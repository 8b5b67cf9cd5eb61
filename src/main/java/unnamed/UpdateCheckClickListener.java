package unnamed;

import android.view.View;

/** Option 3: checks the server for a newer version. */
final class UpdateCheckClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	UpdateCheckClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
