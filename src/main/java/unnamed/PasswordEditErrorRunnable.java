package unnamed;

import android.widget.Toast;

/** Tells that the password change could not be done, as a toast. */
final class PasswordEditErrorRunnable implements Runnable {
	private final ChangePasswordRunnable parent;

	PasswordEditErrorRunnable(ChangePasswordRunnable parent, Exception error) {
		this.parent = parent;
	}

	public final void run() {
		Toast.makeText(parent.parent.parent.activity, parent.parent.parent.activity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
	}
}
