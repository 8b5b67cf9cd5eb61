/*
 * Applies a loaded module to the page view. A module with HTML is shown in the web view. Otherwise
 * the native content layout is shown with its background and drawn by the page's renderer. In both
 * cases the page's onLoaded hook runs last.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable {
    private ModulePageView page;

    public ModulePageRefreshTask(ModulePageView view) {
        this.page = view;
    }

    @Override
    public final void run() {

        // Non-empty HTML replaces the native layout; html must not be null here, because equals is
        // called on it.
        if (!ModulePageView.getModule(this.page).html.equals("")) {
            ModulePageView.getContentLayout(this.page).setVisibility(View.GONE);
            ModulePageView.getWebView(this.page).setVisibility(View.VISIBLE);
            // The base URL comes from UrlConfig and is used to resolve relative references in the
            // HTML; the history URL is empty.
            ModulePageView.getWebView(this.page).loadDataWithBaseURL(UrlConfig.getServerUrl(ModulePageView.getActivity(this.page), ""), ModulePageView.getModule(this.page).html, "text/html", "utf-8", "");
        }
        else {
            ModulePageView.getWebView(this.page).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.page).setVisibility(View.VISIBLE);
            // A colour of 0 counts as unset and keeps the layout's current background.
            if (ModulePageView.getModule(this.page).backgroundColor != 0) {
                ModulePageView.getContentLayout(this.page).setBackgroundColor(ModulePageView.getModule(this.page).backgroundColor);
            }
            if (ModulePageView.getModule(this.page).backgroundUrl != null && !ModulePageView.getModule(this.page).backgroundUrl.equals("")) {
                // The background image loads asynchronously, so it can arrive after the render
                // below has finished.
                new ModuleBackgroundLoadTask(ModulePageView.getActivity(this.page), ModulePageView.getContentLayout(this.page), ModulePageView.getModule(this.page).backgroundUrl).execute();
            }
            ModulePageView.getRenderer(this.page).render(ModulePageView.getModule(this.page), ModulePageView.getActivity(this.page));
            // The loading flag is cleared only on this native branch; the HTML branch leaves it
            // unchanged.
            ModulePageView.setLoading(this.page, false);
        }
        ModulePageView.onLoaded(this.page);
    }
}
