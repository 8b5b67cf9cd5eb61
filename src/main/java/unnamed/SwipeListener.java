package unnamed;

/** Told by a LayoutRelative when a swipe starts on it while it is open and may be swiped. */
public interface SwipeListener {
	void onSwipe();
}
