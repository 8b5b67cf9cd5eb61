package unnamed;

import android.view.View;

/** A tap on the shade under the category list closes the list. */
final class PanelFooterClickListener implements View.OnClickListener {
	private final ShopHomeCategoryPanel panel;

	PanelFooterClickListener(ShopHomeCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		panel.hideList();
	}
}
