package unnamed;

/** Reloads a page's content. */
public interface ModuleRefreshCallback {
	void onRefresh();
}
