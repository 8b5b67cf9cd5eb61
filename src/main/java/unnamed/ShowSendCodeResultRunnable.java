/*
 * Shows the message of a send-code result in the login view's message dialog. SendCodeRunnable
 * posts it to the view's handler only when the request reports no success.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopLoginView;

final class ShowSendCodeResultRunnable implements Runnable {
	
	private ActionResult result;
    private SendCodeRunnable loadRunnable;

	
	ShowSendCodeResultRunnable(SendCodeRunnable loadRunnable, ActionResult result) {
        super();
        this.loadRunnable = loadRunnable;
        this.result = result;
    }

	public final void run() {
        WeShopLoginView.showMessageDialog(this.loadRunnable.clickListener.loginView, WeShopLoginView.getActivity(this.loadRunnable.clickListener.loginView),
                this.result.message);
    }
}
