package unnamed;

import cn.zhui.client2672211.PhoneGap;

final class AdDelayedHide implements Runnable {
	AdDelayedHide(StartupAdTask startupadtask) {
		parent = startupadtask;
	}

	private StartupAdTask parent;

	public final void run() {
		parent.phoneGap.a.postDelayed(
				PhoneGap.g(parent.phoneGap),
				parent.phoneGap.b.c);
	}
}
