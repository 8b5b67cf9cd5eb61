package unnamed;

/** Puts a page's title into the host's title bar. */
public interface TitleUpdater {
	void updateTitle();
}
