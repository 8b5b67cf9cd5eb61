/*
 * Once the player is prepared, this swaps the loading view for the time view, shows the activity
 * title and starts playback. It then schedules a ProgressTimerTask on the activity's scheduler to
 * run every second, after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2672211.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText(activity.getTitle());
		mp.start();
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
