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
        Toast.makeText(task.view.getContext(), WeShopDetailPageView.getActivity(task.view).getResources().getString(2131165580), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(task.view).setText(2131165582);
        // showingFirst becomes false. backupPage is replaced only when the response has altPage;
        // otherwise the previous one stays.
        WeShopDetailPageView.getState(task.view).detail.showingFirst = false;
        if (result.altPage != null)
            WeShopDetailPageView.getState(task.view).detail.backupPage = result.altPage;
    }
}
