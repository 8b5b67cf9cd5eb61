/*
 * Animates a MyScrollViewTo with a self-posting message loop: each message moves the offset by the
 * speed, scrolls the view there and posts again 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2672211.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	private MyScrollViewTo scroll;

	public ScrollHandler(MyScrollViewTo parent) {
		this.scroll = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loop ends only here, once the offset is exactly 0 or running is cleared.
		if (MyScrollViewTo.getOffset(scroll) == 0 || MyScrollViewTo.isRunning(scroll) == false)
			return;
		MyScrollViewTo.moveOffset(scroll, MyScrollViewTo.getSpeed(scroll));
		// Speed is zeroed when its sign is opposite to the offset's; e.g. speed -4 leaving offset
		// 6 sets speed to 0.
		if ((MyScrollViewTo.getSpeed(scroll) < 0 && MyScrollViewTo.getOffset(scroll) > 0)
				|| (MyScrollViewTo.getSpeed(scroll) > 0 && MyScrollViewTo.getOffset(scroll) < 0))
			MyScrollViewTo.setSpeed(scroll, 0); // Make it stop
		MyScrollViewTo.getScrollView(scroll).scrollTo(0, MyScrollViewTo.getOffset(scroll));
		// Reposting continues after speed is zeroed, so the view keeps being scrolled to the same
		// offset until the check at the top stops it.
		sendEmptyMessageDelayed(0, 5);
	}
}
