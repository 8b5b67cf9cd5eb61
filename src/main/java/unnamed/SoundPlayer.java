package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import cn.zhui.client2672211.R;

/** The shake sound, loaded once (key 1 of soundMap), and the audio manager whose music volume it plays at. */
public final class SoundPlayer {
	public final AudioManager audioManager;
	public final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public final Map soundMap = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundMap.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
