/*
 * Loads a person detail page on a worker thread, guarded by the page's loading flag so that
 * overlapping runs return at once. On success it passes the detail content to the page and
 * dismisses the progress dialog. A failed status is posted to the page's handler. An exception
 * clears the flag, dismisses the progress dialog and posts an error dialog.
 */
package unnamed;

import cn.zhui.client2672211.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    final PersonDetailPageView page;

    public PersonDetailLoadTask(PersonDetailPageView view) {
        this.page = view;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(this.page)) {
            // The flag is set before the request, so a run that starts during this one returns
            // without loading.
            PersonDetailPageView.setLoading(this.page, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The page's action item supplies the zid, action id and parameter, so it must be
                // set before the task runs. The result is stored on the page before its status is
                // checked.
                PersonDetailPageView.setPageResult(this.page, ApiClient.loadPage(PersonDetailPageView.getActivity(this.page), PersonDetailPageView.getActionItem(this.page).zid, PersonDetailPageView.getActionItem(this.page).actionId, "", PersonDetailPageView.getActionItem(this.page).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.page), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (PersonDetailPageView.getPageResult(this.page).status.success) {
                    // The content is handed over before the flag is cleared. On a failed status,
                    // the flag stays set after the result is posted.
                    PersonDetailPageView.showContent(this.page, PersonDetailPageView.getActivity(this.page), PersonDetailPageView.getPageResult(this.page).detail.content);
                    PersonDetailPageView.setLoading(this.page, false);
                    PersonDetailPageView.getProgressDialog(this.page).dismiss();
                    return;
                }
                ActionResult result = PersonDetailPageView.getPageResult(this.page).status;
                PersonDetailPageView.getHandler(this.page).post(new PersonDetailResultPoster(this, result));
            }
            catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.page, false);
                PersonDetailPageView.getProgressDialog(this.page).dismiss();
                PersonDetailPageView.getHandler(this.page).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
