package unnamed;

import cn.zhui.client2672211.PhoneGap;

final class PluginRegistrar implements Runnable {
	PluginRegistrar(StartupAdTask startupadtask) {
		parent = startupadtask;
	}

	private StartupAdTask parent;

	public final void run() {
		PhoneGap.q(parent.phoneGap);
		PhoneGap.r(parent.phoneGap).pluginManager.addService(
				"PhoneGapZhuiPlugin",
				"cn.zhui.client2672211.PhoneGapZhuiPlugin");
	}
}
