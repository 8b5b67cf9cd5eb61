/*
 * Binds the player views, titles the screen from the ActionItem, and attaches the play, seek,
 * close and prepared listeners before it sets the media URI. The listeners reach the views through
 * static getters. The single-thread scheduler is for background ticks, and the main-looper handler
 * lets them update views. onDestroy stops the ticks before stopping playback.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaCloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.ProgressSeekListener;

/**
 * Plays the media at the extra "MediaUrl" (titled by the "ActionItem"): loading view, then play and
 * pause, a seek bar and "mm:ss / mm:ss" updated every second, and a close button.
 */
public final class MediaPlayerActivity extends Activity {
	private VideoView player;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar seekBar;
	/**
	 * One thread, so ticks run one after another; they cannot touch views directly, hence the
	 * handler below.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		player = (VideoView) findViewById(R.id.media_video);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		playButton = (ImageView) findViewById(R.id.media_play);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// With no item or no title, the activity keeps its default label.
		if (item != null && item.title != null) {
			setTitle(item.title);
		}
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// Set last, so the prepared listener is already attached when preparation finishes.
		player.setVideoURI(Uri.parse(getIntent().getStringExtra("MediaUrl")));
	}

	@Override
	protected void onDestroy() {
		// shutdownNow cancels pending ticks first, so none of them reads the player after it is
		// stopped.
		scheduler.shutdownNow();
		player.stopPlayback();
		super.onDestroy();
	}

	/** Milliseconds as "mm:ss". */
	public static String formatTime(int ms) {
		// 125500 ms gives 125500 / 60000 = 2 and 125 % 60 = 5, so "02:05". Minutes do not wrap:
		// 3725000 ms gives "62:05".
		return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static VideoView getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}
}
