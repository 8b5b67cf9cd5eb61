/*
 * Loads one content page on a background thread through ApiClient.loadPage, using the view's url,
 * nav id, page number, screen width and preferences. On success it posts ContentShowLoadedTask to
 * the UI handler. A failed status opens the action dialog instead, and an exception posts
 * ContentShowLoadErrorTask.
 */
package unnamed;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowLoadTask implements Runnable {
	final ContentShowView contentView;
	public ContentShowLoadTask(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final void run() {
		try {
			// The loading flag stops overlapping loads. A run that starts while another load is in
			// progress does nothing; the flag is checked and set under one lock.
			boolean busy;
			synchronized (contentView) {
				busy = contentView.loading;
				contentView.loading = true;
			}
			if (!busy) {
				ApiClient.log("ZhuiDebug", "screenwidth" + contentView.screenwidth + ":");
				// Page 1 discards previously gathered content, while later pages keep it.
				if (contentView.CurrentPage == 1) {
					contentView.webcontent = new StringBuilder();
				}
				int NoOptimize = contentView.prefs.getInt("NoOptimize", 0);
				contentView.NightMode = contentView.prefs.getBoolean("NightMode", false);
				// The final argument is true only when Refresh holds "1".
				contentView.contentshowInfo = ApiClient.loadPage(contentView.context, contentView.actionItem.zid, contentView.actionItem.actionId, contentView.url,
						contentView.actionItem.actionParam, contentView.CurrentPage, NoOptimize, contentView.NavID, contentView.Refresh, contentView.screenwidth,
						contentView.actionItem, "1".equals(contentView.Refresh));

				// Refresh goes back to "0", so only the load right after a refresh request carries
				// it.
				contentView.Refresh = "0";

				contentView.progressDialog.dismiss();
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				if (contentView.contentshowInfo.status.success == false) {
					contentView.progressDialog.dismiss();
					ActionResult info = contentView.contentshowInfo.status;
					contentView.GetActionDialog(contentView.context, info);
				} else {
					contentView.mHandler.post(new ContentShowLoadedTask(this));
					contentView.loading = false;
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Clearing the flag on error lets a later run, such as a retry, load again.
			contentView.loading = false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentShowLoadErrorTask(this, ex));
		}
	}
}
