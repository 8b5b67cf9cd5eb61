/*
 * Routes WebView navigation and keeps the view's own history. Content links reload through the
 * view's load task, action links run items from the page's action group, other non-original links
 * are swallowed, and original links load normally. After each page it lifts the image block,
 * updates the forward button and records the visit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2672211.view.ContentShowView;

/**
 * 设置在WebView点击页面上的链接，依然在本WebView中打开(如不重载本方法，则会调用系统的浏览器打开网页)
 */
public final class ContentShowWebViewClient extends WebViewClient {

	final ContentShowView contentView;
	private PageInfo actionGroup;
	
	public ContentShowWebViewClient(ContentShowView contentShowView, PageInfo actionInfo){
		contentView = contentShowView;
		actionGroup = actionInfo;
	}
	
	public final void onReceivedSslError(WebView webview, SslErrorHandler sslErrorHandler, SslError sslError) {
		// SSL errors always cancel the load, and no certificate error is ever accepted.
		sslErrorHandler.cancel();
	}

	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
		// The error is posted to the handler so that UI work runs on the main thread.
		contentView.mHandler.post(new ReceivedErrorRunnable(this,description));
	}
	
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug","onPageStarted:" + url);
	}
	
	public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
		// 自己管理HISTORY，匹配系统前进后退
		if(!isReload){
			contentView.historyforward.clear();
			if(contentView.IsOrgURL){
				// Skipped only when the URL both starts with the server URL and contains
				// "Jump.aspx?". Any other original URL is pushed onto historyback.
				if(url.indexOf("Jump.aspx?")<0 || !url.startsWith(UrlConfig.getServerUrl(webView.getContext(), ""))){
					contentView.historyback.push(new HistoryEntry(url,false,true));
				}
			}
		}
    }

	public final void onPageFinished(WebView webView, String url) {
		ApiClient.log("ZhuiDebug","onPageFinished");
		// Lifts the image block set by ContentShowLoadDataTask before loading data.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// The forward arrow is lit if the view's own forward stack holds more than one entry or
		// the WebView itself can go forward.
		if(contentView.historyforward.size() > 1 || contentView.webView.canGoForward()){
			contentView.forward.setImageResource(R.drawable.forward_on);
		}else {
			contentView.forward.setImageResource(R.drawable.forward_off);
		}
		VisitRecorder visitRecorder = new VisitRecorder(contentView.context, url, 0);
		visitRecorder.execute();
		super.onPageFinished(webView, url);
	}
	
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		UrlAction ua = ApiClient.parseUrl(contentView.context, url);
		contentView.IsOrgURL = ua.isOrgUrl;
		if(ua.isContentUrl){
			// An empty url or nav id keeps the previous value, so a link can change just one of
			// them.
			if(!ua.url.equals("")){
				contentView.url = ua.url;
			}
			if(!ua.navId.equals("")){
				contentView.NavID = ua.navId;
			}
			// Restarting at page 1 clears the buffer in the load task.
			contentView.CurrentPage = 1;
			new Thread(contentView.loadContent).start();
			contentView.mHandler.post(new ContentShowLinkLoadTask(this));
		}else if(ua.type == ActionType.ACTION){
			// ua.param is an index into the page's action items. Indexes at or past the list size
			// are ignored.
			if(actionGroup.actionItems.size() > Integer.parseInt(ua.param)){
				ActionItem actionItem = (ActionItem) actionGroup.actionItems.get(Integer.parseInt(ua.param));
				DialogUtil.handleAction(contentView.context, actionItem, null);
			}
		}else if(!ua.isOrgUrl){
			if(ua.type == ActionType.ACTIONGROUP){
				try {
					int ActionID = Integer.parseInt(ua.param);
					ApiClient.parseUrl(contentView.context,"actionitems:"+ActionID);
				} catch (NumberFormatException e) {
				}
			}
			// Returning true stops the WebView from loading these links itself.
			return true;
		}else{
			super.shouldOverrideUrlLoading(webView, url);
			// False lets the WebView load the original URL in place.
			return false;
		}
		
		// Content and action links are handled above, so the WebView does not load them.
		return true;
	}
}
