/*
 * Updates the detail page after SignInTask's fetch succeeds: it shows the success toast, sets the
 * signed-in status text and sets showingFirst.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopDetailPageView;

final class DetailReloadSuccessUpdater implements Runnable {
    private SignInTask task;
    private DetailResult result;

    DetailReloadSuccessUpdater(SignInTask task, DetailResult knownResult) {
        this.task = task;
        this.result = knownResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(task.view), WeShopDetailPageView.getActivity(task.view).getResources().getString(R.string.sign_in_success), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(task.view).setText(R.string.signed_in);
        WeShopDetailPageView.getState(task.view).detail.showingFirst = true;
        // A non-null detail page replaces the current page, whose url SignInCancelTask fetches; a
        // null one keeps the old page.
        if (result.detailPage != null)
            WeShopDetailPageView.getState(task.view).detail.currentPage = result.detailPage;
    }
}
