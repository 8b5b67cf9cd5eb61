/*
 * Retry callback that reloads whatever the content WebView currently shows, rather than fetching
 * again through the load task.
 */
package unnamed;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowReloadAction implements
RetryCallback {
	
	private ContentShowView contentView;
	public ContentShowReloadAction(ContentShowView pageView){
		contentView = pageView;
	}
	
	@Override
	public final void onRetry() {
		contentView.webView.reload();
	}
}
