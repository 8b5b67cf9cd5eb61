/*
 * Action callback that passes its page view to ModulePageView.refreshModule, so a dialog action
 * can trigger a module refresh.
 */
package unnamed;

import cn.zhui.client2672211.view.ModulePageView;

public final class ModulePageRefreshAction implements
ActionCallback {
	
	private ModulePageView pageView;
	public ModulePageRefreshAction(ModulePageView pageView){
		this.pageView = pageView;
	}
	
	@Override
	public final void onAction() {
		ModulePageView.refreshModule(pageView);
	}
}
