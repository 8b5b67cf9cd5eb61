/*
 * Loads a module on a worker thread and routes the outcome. On success the module is shown and the
 * progress dialog dismissed; a failed status is posted to the page's handler; an exception posts
 * an error dialog. The page's loading flag makes an overlapping run return at once.
 */
package unnamed;

import cn.zhui.client2672211.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
    final ModulePageView page;

    public ModulePageLoadTask(ModulePageView view) {
        this.page = view;
    }

    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.page)) {
                // The flag is set before the request, so any run that starts meanwhile returns
                // without loading.
                ModulePageView.setLoading(this.page, true);
                ModulePageView.setModule(this.page, ApiClient.loadModule(ModulePageView.getActivity(this.page), ModulePageView.getModuleId(this.page), ModulePageView.getModuleParam(this.page)));
                if (ModulePageView.getModule(this.page).status.success) {
                    ModulePageView.showModule(this.page);

                    ModulePageView.getProgressDialog(this.page).dismiss();
                    return;
                }

                ActionResult result = ModulePageView.getModule(this.page).status;
                ModulePageView.getHandler(this.page).post(new ModulePageResultPoster(this, result));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // The flag is cleared before the error dialog is posted, so the dialog's retry button
            // can start a fresh load.
            ModulePageView.setLoading(this.page, false);
            ModulePageView.getProgressDialog(this.page).dismiss();
            ModulePageView.getHandler(this.page).post(new ModulePageErrorDialog(this, e));
        }
    }
}
