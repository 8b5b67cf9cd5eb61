/*
 * Fetches the detail for the current page's url and posts DetailLoadSuccessUpdater when the reply
 * reports success. A failed status leaves the view untouched, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class SignInCancelTask
    implements Runnable {

    public SignInCancelTask(WeShopDetailPageView weshopdetailpageview) {
        view = weshopdetailpageview;
    }

    @Override
    public final void run() {
        try {
            DetailResult result = ApiClient.fetchDetail(view.getContext(), WeShopDetailPageView.getState(view).detail.currentPage.url);
            if(result.status.success)
                WeShopDetailPageView.getHandler(view).post(new DetailLoadSuccessUpdater(this,result));
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    final WeShopDetailPageView view;

}
