/*
 * Stacks two FrameLayouts, adding back first so that front draws over it, and animates one step
 * between them over 500 ms. Only the animations are set here; callers fill the faces and swap
 * their content.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/** A roller of two faces: each step turns from the front face to the back one. */
public final class MyRoller extends FrameLayout {
	public FrameLayout back;
	public FrameLayout front;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		back = new FrameLayout(context);
		front = new FrameLayout(context);
		addView(back);
		addView(front);
	}

	/** Turns from front to back: code 1 rolls up, 2 slides left, anything else fades. */
	public void setAnimation(int code) {
		Animation out;
		Animation in;
		if (code == 1) {
			// Front moves up by its own height, while back rises from one height below into place.
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		} else if (code == 2) {
			// The same step sideways: front leaves to the left and back comes in from the right.
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		} else {
			out = new AlphaAnimation(1, 0);
			in = new AlphaAnimation(0, 1);
		}
		out.setDuration(500);
		// Fill-after holds front at its end state, off screen or transparent, once the animation
		// ends; back needs no fill because it ends in place.
		out.setFillAfter(true);
		in.setDuration(500);
		front.startAnimation(out);
		back.startAnimation(in);
	}
}
