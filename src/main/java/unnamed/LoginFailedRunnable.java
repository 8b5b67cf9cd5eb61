package unnamed;

import android.widget.Toast;

/** Shows why the passport login failed, as a toast. */
final class LoginFailedRunnable implements Runnable {
	private final LoginRunnable parent;
	private final UserLoginResult result;

	LoginFailedRunnable(LoginRunnable parent, UserLoginResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(parent.parent.parent.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
