package unnamed;

/** Asked to close the screen. */
public interface FinishCallback {
	void onFinishRequested();
}
