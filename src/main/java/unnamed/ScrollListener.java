package unnamed;

/** Hears a list's scroll position: first visible row, visible rows, total rows. */
public interface ScrollListener {
	void onScroll(int first, int visible, int total);
}
