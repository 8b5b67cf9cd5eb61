/*
 * Posted from the load thread when a person detail result reports failure. On the handler it
 * passes that status to the page's showActionResult with its activity.
 */
package unnamed;

import cn.zhui.client2672211.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
    private PersonDetailLoadTask loadTask;
    private ActionResult result;


    PersonDetailResultPoster(PersonDetailLoadTask task, ActionResult result) {
        this.loadTask = task;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loadTask.page.showActionResult(PersonDetailPageView.getActivity(this.loadTask.page), this.result);
    }
}
