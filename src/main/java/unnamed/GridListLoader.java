/*
 * Runs in the background to fetch one page of list data for a CListGridImgTxtView, using the
 * view's request, page number and extra query, and stores the result on the view. A failed status
 * is posted to the view's handler as a GridLoadFailedRunnable, and success goes on through
 * postResult. Any exception dismisses the progress dialog, clears the loading flag and posts a
 * LoadErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGridImgTxtView;

public final class GridListLoader implements Runnable {
	final CListGridImgTxtView view;

	public GridListLoader(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListGridImgTxtView.setLoading(this.view, true);
		try {

			CListGridImgTxtView.setResult(
					this.view,
					ApiClient.loadListPage(CListGridImgTxtView.getActivity(this.view),
							CListGridImgTxtView.getRequest(this.view), "",
							CListGridImgTxtView.getPage(this.view), 0,
							CListGridImgTxtView.getQueryExtra(this.view)));
			// This is cleared before the status check, so a failed response still counts as the
			// first load being done.
			CListGridImgTxtView.setInitialLoad(this.view, false);
			if (!CListGridImgTxtView.getResult(this.view).status.success) {
				ActionResult status = CListGridImgTxtView.getResult(this.view).status;
				String txt = CListGridImgTxtView.getResult(this.view).status.message;
				CListGridImgTxtView.getHandler(this.view).post(new GridLoadFailedRunnable(this, status, txt));
			} else {
				CListGridImgTxtView.postResult(this.view);
			}
		} catch (Exception e) {
			CListGridImgTxtView.getProgressDialog(this.view).dismiss();
			CListGridImgTxtView.setLoading(this.view, false);
			CListGridImgTxtView.getHandler(this.view).post(new LoadErrorDialogRunnable(this, e));
		}
	}
}
