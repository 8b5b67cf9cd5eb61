/*
 * Main-thread startup step that initialises the web view and registers the PhoneGapZhuiPlugin
 * service with its plugin manager. StartupAdTask posts it after the ad settles and before the page
 * loads.
 */
package unnamed;

import cn.zhui.client2672211.PhoneGap;

final class PluginRegistrar implements Runnable {
	PluginRegistrar(StartupAdTask startupadtask) {
		parent = startupadtask;
	}

	private StartupAdTask parent;

	public final void run() {
		PhoneGap.initWebView(parent.phoneGap);
		PhoneGap.getAppView(parent.phoneGap).pluginManager.addService(
				"PhoneGapZhuiPlugin",
				"cn.zhui.client2672211.PhoneGapZhuiPlugin");
	}
}
