/*
 * On click, URL-encodes the search box text, substitutes it for every {zhuiword} placeholder in
 * ItemStyle.searchUrl and dispatches the resulting URL as an ActionItem through
 * DialogUtil.handleAction with the host context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private ItemStyle config;
    private ModulePageLayout layout;
    private SearchBarLayout searchBar;

    public SearchClickListener(ModulePageLayout layout, SearchBarLayout searchBar, ItemStyle config) {
        this.layout = layout;
        this.searchBar = searchBar;
        this.config = config;
    }

    public final void onClick(View view) {
        try {
            // The one-argument encode uses the platform default charset and turns spaces into +.
            String encode = URLEncoder.encode(this.searchBar.input.getText().toString());
            UrlAction urlAction = new UrlAction(this.config.searchUrl.replace("{zhuiword}", encode));
            ActionItem actionItem = new ActionItem(urlAction);
            DialogUtil.handleAction(ModulePageLayout.getHostContext(this.layout), actionItem, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
