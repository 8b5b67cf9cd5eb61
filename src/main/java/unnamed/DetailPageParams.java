package unnamed;

/** What the item detail page's loader is told: the page's configuration. */
public final class DetailPageParams {
	public final Config config = new Config();

	/** Whether the page shows the cart badge. */
	public static final class Config {
		public boolean cartEnabled;
	}
}
