/*
 * Timer tick for a module page that posts a message with what=1 to the page's handler, so the
 * update runs on that handler's thread rather than the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageTimerTask extends TimerTask {
	private ModulePageLayout layout;

	public PageTimerTask(ModulePageLayout parent) {
		layout = parent;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		layout.handler.sendMessage(message);
	}
}
