/*
 * Fetches the reload detail for the backup page's url and posts DetailReloadSuccessUpdater when
 * the reply reports success. A failed status changes nothing, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class SignInTask
    implements Runnable {

    public SignInTask(WeShopDetailPageView weshopdetailpageview) {
        view = weshopdetailpageview;
    }

    @Override
    public final void run() {
        try {
            DetailResult result = ApiClient.fetchReloadDetail(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getState(view).detail.backupPage.url);
            if(result.status.success)
                WeShopDetailPageView.getHandler(view).post(new DetailReloadSuccessUpdater(this,result));
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    final WeShopDetailPageView view;
}
