/*
 * Runnable that, when run, clears the busy flag of the application it was built with.
 */
package unnamed;

import cn.zhui.client2672211.MyApplication;

public final class ApplicationDelayedTask implements Runnable {
	
	private MyApplication application;
	
	public ApplicationDelayedTask(MyApplication a) {
		application = a;
	}
	
	public final void run() {
		MyApplication.setBusy(application,false);
	}
}
