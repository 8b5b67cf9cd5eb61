/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes,
 * preselecting the saved one. The chosen size is handled by TextSizeChoiceListener, which receives
 * this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowTextSizeListener implements MenuItem.OnMenuItemClickListener {

	final ContentShowView contentView;
	public ContentShowTextSizeListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem paramMenuItem) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The saved value is an Android text appearance style id, and it defaults to
		// TextAppearance_Small.
		int txtSize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int curItem = 0;
		// Small maps to 0 and Medium to 1. Any other stored id, including Large, selects 2.
		if (txtSize == android.R.style.TextAppearance_Small) curItem = 0; else if(txtSize == android.R.style.TextAppearance_Medium) curItem=1; else curItem=2;
		// The dialog is kept on the view, where the choice listener can reach it through the
		// package-visible contentView.
		contentView.dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.global_error)
				.setTitle(R.string.text_size_title)
				.setSingleChoiceItems(new CharSequence[] { contentView.context.getString(R.string.text_size_small), contentView.context.getString(R.string.text_size_medium), contentView.context.getString(R.string.text_size_large) }, curItem, new TextSizeChoiceListener(this))
				.show();
		return false;
	}

}
