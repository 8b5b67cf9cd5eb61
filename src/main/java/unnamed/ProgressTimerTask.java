/*
 * Runs on each scheduler tick and only posts a ProgressUpdater to the activity's handler, so the
 * view updates happen on the handler's thread.
 */
package unnamed;

import cn.zhui.client2672211.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener parent;

	ProgressTimerTask(MediaPreparedListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(parent.activity).post(new ProgressUpdater(this));
	}
}
