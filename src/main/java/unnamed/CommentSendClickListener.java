/*
 * Handles a tap on the detail page's send button. After the login check passes, it shows the
 * progress dialog and starts CommentSendRunnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class CommentSendClickListener implements View.OnClickListener {
	final WeShopDetailPageView pageView;

	public CommentSendClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		// Only logged-in users can post. CommentSendRunnable dismisses this dialog on every path.
		if (DensityUtil.checkLogin((Context) WeShopDetailPageView.getActivity(this.pageView))) {
			// The dialog is shown before the thread starts, so the runnable's dismiss always
			// follows this show.
			WeShopDetailPageView.getProgressDialog(this.pageView).show();
			new Thread(new CommentSendRunnable(this)).start();
		}
	}
}
