package unnamed;

import android.widget.Toast;

/** Tells that the passport login could not be done, as a toast. */
final class LoginErrorRunnable implements Runnable {
	private final LoginRunnable parent;

	LoginErrorRunnable(LoginRunnable parent, Exception error) {
		this.parent = parent;
	}

	public final void run() {
		Toast.makeText(parent.parent.parent.activity, parent.parent.parent.activity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
	}
}
