package unnamed;

/** One step of a page's own back/forward history: its URL, and whether it is the content page or a web URL. */
public final class HistoryEntry {
	public String url;
	public boolean isContentPage;
	public boolean isOrgUrl;

	public HistoryEntry(String url, boolean isContentPage, boolean isOrgUrl) {
		this.url = url;
		this.isContentPage = isContentPage;
		this.isOrgUrl = isOrgUrl;
	}
}
