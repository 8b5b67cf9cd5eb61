/*
 * On a retry request, reloads the person detail page by calling its loadContent with the page's
 * own activity.
 */
package unnamed;

import cn.zhui.client2672211.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements RetryCallback {
    private PersonDetailPageView page;

    public PersonDetailReloadListener(PersonDetailPageView view) {
        this.page = view;
    }

    @Override
    public final void onRetry() {
        PersonDetailPageView.loadContent(this.page, PersonDetailPageView.getActivity(this.page));
    }
}
