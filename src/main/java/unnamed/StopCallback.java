package unnamed;

/** Told when the host screen stops, to end its work. */
public interface StopCallback {
	void onStop();
}
