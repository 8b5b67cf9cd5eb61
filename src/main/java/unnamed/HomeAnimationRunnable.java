package unnamed;

/** Shows the shade under the category list once the list has slid in. */
final class HomeAnimationRunnable implements Runnable {
	private final HomeAnimationListener listener;

	HomeAnimationRunnable(HomeAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.controller.footer.setVisibility(0);
	}
}
