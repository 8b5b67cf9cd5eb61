package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change, as a toast. */
final class PasswordEditMessageRunnable implements Runnable {
	private final ChangePasswordRunnable parent;
	private final String message;

	PasswordEditMessageRunnable(ChangePasswordRunnable parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(parent.parent.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
