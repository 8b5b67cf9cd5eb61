/*
 * Pushes the view's assembled HTML into the WebView with network images blocked. The page-finished
 * callback in ContentShowWebViewClient lifts the block. Any exception here is dropped silently.
 */
package unnamed;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowLoadDataTask implements Runnable {
	
	private ContentShowView contentView;
	
	public ContentShowLoadDataTask(ContentShowView contentShowView){
		contentView = contentShowView;
	}

	@Override
	public final void run() {
		try {
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.log("ZhuiDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html", "utf-8", "");
			ApiClient.log("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
