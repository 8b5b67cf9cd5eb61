package unnamed;

/** The trailing "load more" row of a weibo comment or reply list. */
public final class LoadingItem {
	public String text;

	public LoadingItem(String text) {
		this.text = text;
	}
}
