package unnamed;

/** Told of a new index or code. */
public interface IndexCallback {
	void onIndexChanged(int index);
}
