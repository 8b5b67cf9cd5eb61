package unnamed;

/** After a page of the in-app browser has loaded: its title in the title bar, the forward icon set. */
public final class PageFinishedRunnable implements Runnable {
	private final PageWebViewClient client;

	public PageFinishedRunnable(PageWebViewClient client) {
		this.client = client;
	}

	public void run() {
		client.webView.titleUpdater.updateTitle();
		client.webView.forward.setImageResource(client.webView.webView.canGoForward() ? R.drawable.forward_on : R.drawable.forward_off);
	}
}
