/*
 * The dialog's item index picks a text-appearance style from SIZES. The style id is saved under
 * txtSize in the private htmlshow preferences, and then the dialog closes and the content reloads
 * on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.ContentShowView;

/** Stores the chosen text size (small, medium, large) and reloads the page from page 1. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexes 0, 1 and 2 map to small, medium and large, and any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private final ContentShowView contentView;

	public TextSizeChoiceListener(ContentShowTextSizeListener owner) {
		contentView = owner.contentView;
	}

	public void onClick(DialogInterface dialog, int which) {
		// commit finishes before the reload thread starts, so that thread reads the new size.
		contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		contentView.dialog.dismiss();
		// Resetting to page 1 before starting loadContent makes the reload begin at the first
		// page.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
	}
}
