/*
 * Updates the detail page after SignInCancelTask's fetch succeeds: it shows the cancellation
 * toast, sets the status text to not signed in and clears showingFirst.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopDetailPageView;

final class DetailLoadSuccessUpdater implements Runnable {
    private DetailResult result;
    private SignInCancelTask task;

    DetailLoadSuccessUpdater(SignInCancelTask task, DetailResult knownResult) {
        this.task = task;
        this.result = knownResult;
    }

    @Override
    public final void run() {
        Toast.makeText(task.view.getContext(), WeShopDetailPageView.getActivity(task.view).getResources().getString(R.string.sign_in_cancelled), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(task.view).setText(R.string.sign_in_not_yet);
        WeShopDetailPageView.getState(task.view).detail.showingFirst = false;
        // A non-null alternate page becomes the backup page, whose url SignInTask fetches; a null
        // one keeps the old backup.
        if (result.altPage != null)
            WeShopDetailPageView.getState(task.view).detail.backupPage = result.altPage;
    }
}
