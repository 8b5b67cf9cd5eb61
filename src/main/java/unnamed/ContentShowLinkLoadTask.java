package unnamed;

/** Shows the loading dialog while a content link loads. */
public final class ContentShowLinkLoadTask implements Runnable {
	private final ContentShowWebViewClient client;

	public ContentShowLinkLoadTask(ContentShowWebViewClient client) {
		this.client = client;
	}

	public void run() {
		if (client.contentView.loading) {
			client.contentView.progressDialog.show();
		}
	}
}
