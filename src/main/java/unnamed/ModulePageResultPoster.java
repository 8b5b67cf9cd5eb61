/*
 * Carries a failed module status from the load thread to the page's handler, where the page shows
 * it through showActionResult with its activity.
 */
package unnamed;

import cn.zhui.client2672211.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    private ModulePageLoadTask loadTask;
    private ActionResult result;

    ModulePageResultPoster(ModulePageLoadTask task, ActionResult actionResult) {
        this.loadTask = task;
        this.result = actionResult;
    }

    @Override
    public final void run() {
        this.loadTask.page.showActionResult(ModulePageView.getActivity(this.loadTask.page), this.result);
    }
}
