/*
 * Loads one page of comments or replies for the detail view. Mode 1 uses the page id and mode 2
 * the reply page id. A failed status is posted for display and the progress dialog is dismissed
 * here. A success posts WeiboListUpdateRunnable, which merges the page and dismisses the dialog.
 * An exception dismisses the dialog and shows an error.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class WeiboLoadRunnable implements Runnable {

	final WeiboDetailPageView view;

    public WeiboLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }
	
	@Override
	public final void run() {
		try {
			// Mode 1 loads by page id and mode 2 by the reply page id. Other modes keep the
			// previous result, which is still checked below.
			switch (WeiboDetailPageView.getMode(view)) {
				case 1:
					WeiboDetailPageView.setLatestResult(view, ApiClient.loadPageData(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageUrl(view), WeiboDetailPageView.getPageId(view), false));
					break;
					
				case 2:
					WeiboDetailPageView.setLatestResult(view, ApiClient.loadPageData(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageUrl(view), WeiboDetailPageView.getReplyPageId(view), false));
					break;
					
				default:
					break;
			}
			
			// In other modes this checks the previous result, so that result must already exist.
			if (!WeiboDetailPageView.getLatestResult(view).status.success) {
				final ContentInfo result = WeiboDetailPageView.getLatestResult(view).status;
				// Only the display is posted; the dialog is dismissed right here.
				WeiboDetailPageView.getHandler(view).post(new WeiboResultRunnable(this, result));
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			} else {
				// No dismissal on this path, because WeiboListUpdateRunnable dismisses the dialog
				// once the merge is done.
				WeiboDetailPageView.getHandler(view).post(new WeiboListUpdateRunnable(this));
			}
		}
		
		// An error occurred while loading
		catch (Exception e) {
			e.printStackTrace();
			
			WeiboDetailPageView.getProgressDialog(view).dismiss();
			DialogUtil.showError(WeiboDetailPageView.getActivity(view), e.getMessage(), null);
		}
	}
}
