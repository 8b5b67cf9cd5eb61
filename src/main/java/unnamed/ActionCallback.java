package unnamed;

/** A no-argument callback that the host screen fires. */
public interface ActionCallback {
	void onAction();
}
