package unnamed;

import android.view.View;

/** The icon of a failed picture: uploads it again. */
final class PicActionClickListener implements View.OnClickListener {
	private final PicAdapter adapter;
	private final int position;

	PicActionClickListener(PicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new UploadPicTask(adapter.owner, position).execute();
	}
}
