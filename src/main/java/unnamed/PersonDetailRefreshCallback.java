/*
 * When the action fires, passes the page's last loaded result to its activity's updateFromResult.
 */
package unnamed;

import cn.zhui.client2672211.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionCallback {
    private PersonDetailPageView page;

    public PersonDetailRefreshCallback(PersonDetailPageView view) {
        this.page = view;
    }

    @Override
    public final void onAction() {
        PersonDetailPageView.getActivity(this.page).updateFromResult(PersonDetailPageView.getPageResult(this.page));
    }
}
