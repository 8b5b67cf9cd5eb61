/*
 * Retry callback that passes its page view to ModulePageView.reloadModule when the user asks to
 * retry.
 */
package unnamed;

import cn.zhui.client2672211.view.ModulePageView;

public final class ModulePageReloadAction implements
RetryCallback {
	
	private ModulePageView pageView;
	public ModulePageReloadAction(ModulePageView pageView){
		this.pageView = pageView;
	}
	
	@Override
	public final void onRetry() {
		ModulePageView.reloadModule(pageView);
	}
}
