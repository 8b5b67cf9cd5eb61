/*
 * Refreshes the time label and seek bar from the player's position, and only while the player is
 * playing.
 */
package unnamed;

import cn.zhui.client2672211.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
	private ProgressTimerTask parent;

	ProgressUpdater(ProgressTimerTask task)
	{
		parent = task;
	}

	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(parent.parent.activity).isPlaying()) {
			float progress = MediaPlayerActivity.getPlayer(parent.parent.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(parent.parent.activity).getDuration();
			MediaPlayerActivity.getTimeView(parent.parent.activity).setText(MediaPlayerActivity.formatTime((int)progress) + " / " + MediaPlayerActivity.formatTime(duration));

			// The position is a float so the ratio is not truncated to zero; for example, 30000 of
			// 120000 ms with max 100 gives 25.
			MediaPlayerActivity.getSeekBar(parent.parent.activity).setProgress((int)(progress / duration * MediaPlayerActivity.getSeekBar(parent.parent.activity).getMax()));
		}
	}
}
