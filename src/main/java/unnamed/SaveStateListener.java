package unnamed;

import android.os.Bundle;

/** Writes a view's state into the bundle its host saves. */
public interface SaveStateListener {
	void onSaveState(Bundle outState);
}
