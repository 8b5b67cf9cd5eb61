/*
 * Seeks the player when the user drags the seek bar; the start and stop tracking callbacks do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2672211.MediaPlayerActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public ProgressSeekListener(MediaPlayerActivity activity_)
	{
		activity = activity_;
	}

	public final void onStopTrackingTouch(SeekBar seekBar)
	{
	}

	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Only user changes seek, so the updater's own setProgress calls don't move playback. For
		// example, max 100, progress 25 and a 200000 ms duration seek to 50000 ms.
		if (fromUser)
		{
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(progress * 1.0D / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
