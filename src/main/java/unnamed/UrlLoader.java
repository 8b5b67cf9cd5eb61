/*
 * Last startup step, run on the main thread once the ad has finished, loading the page named by
 * the activity intent's url extra.
 */
package unnamed;

import cn.zhui.client2672211.PhoneGap;

final class UrlLoader implements Runnable {
	UrlLoader(StartupAdTask startupadtask) {
		parent = startupadtask;
	}

	private StartupAdTask parent;

	public final void run() {
		// A missing extra passes null on to loadPage.
		String url = parent.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.loadPage(parent.phoneGap, url);
	}
}
