package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a user name change, as a toast. */
final class UsernameEditMessageRunnable implements Runnable {
	private final ChangeUsernameRunnable parent;
	private final String message;

	UsernameEditMessageRunnable(ChangeUsernameRunnable parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(parent.parent.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
