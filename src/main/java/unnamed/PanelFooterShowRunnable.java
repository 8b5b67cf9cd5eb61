package unnamed;

import android.view.View;

/** Shows the shade under the category list once the list has slid in. */
final class PanelFooterShowRunnable implements Runnable {
	private final PanelShowAnimationListener listener;

	PanelFooterShowRunnable(PanelShowAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.controller.footer.setVisibility(View.VISIBLE);
	}
}
