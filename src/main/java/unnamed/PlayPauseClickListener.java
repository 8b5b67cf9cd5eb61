/*
 * Toggles the activity's player between playing and paused. The button icon shows the action the
 * next tap will take: the play image while paused and the pause image while playing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.MediaPlayerActivity;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity_)
	{
		activity = activity_;
	}

	public final void onClick(View v)
	{
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
