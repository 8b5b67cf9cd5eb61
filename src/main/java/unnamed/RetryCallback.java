package unnamed;

/** Runs a failed load again. */
public interface RetryCallback {
	void onRetry();
}
