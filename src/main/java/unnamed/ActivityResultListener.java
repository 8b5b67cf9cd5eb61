package unnamed;

import android.content.Intent;

/** Receives the result of a screen opened for result (request 60234 and others). */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
