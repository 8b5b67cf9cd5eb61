package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2672211.view.CShakeView;

/**
 * Reacts to a shake on a CShakeView, and does nothing while the view reports busy.
 */
public class ShakeEffect {
	public final CShakeView view;
	public ShakeEffect(CShakeView view){
		this.view = view;
	}
	public void shake(){
		if (!CShakeView.isBusy(view)) {
			// The first shake shows a result; later shakes animate the current
			// result view and then refresh it.
			if (CShakeView.getResultPanel(view).getVisibility() == View.GONE) {
				this.view.showResult();
			} else {
				switch (CShakeView.getResultType(view)) {
					case 11: {
						CShakeView.getActionLayout(view).startAnimation(CShakeView.getShakeAnimation(view));
						break;
					}
					case 18: {
						CShakeView.getBannerLayout(view).startAnimation(CShakeView.getShakeAnimation(view));
						break;
					}
					case 12: {
						CShakeView.getLinkLayout(view).startAnimation(CShakeView.getShakeAnimation(view));
						break;
					}
					case 19: {
						CShakeView.getMoreLayout(view).startAnimation(CShakeView.getShakeAnimation(view));
					}
				}
				this.view.showResult();
			}
			// The hint keeps its layout space.
			CShakeView.getHintView(view).setVisibility(View.INVISIBLE);
			SoundPlayer soundPlayer = CShakeView.getSoundPlayer(view);
			// The sound plays at the current music volume as a fraction, e.g.
			// 6 of 15 gives 0.4.
			float streamFactor = (float)soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float)soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			soundPlayer.soundPool.play((Integer)soundPlayer.soundMap.get(1), streamFactor, streamFactor, 1, 0, 1.0F);
		}
	}
}
