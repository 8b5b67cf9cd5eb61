/*
 * Handles the search key on the shop home search field. It switches the view into search mode,
 * hides the keyboard and resets paging, runs a search in the view's current category with the
 * typed text, and then resets the field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeEditorActionListener
	implements TextView.OnEditorActionListener
{
	private WeShopShopHomeView view;

	public ShopHomeEditorActionListener(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
	{
		if (paramInt == EditorInfo.IME_ACTION_SEARCH)
		{
			WeShopShopHomeView.setSearchMode(this.view, true);
			WeShopShopHomeView.setFocused(this.view, false);
			WeShopShopHomeView.getActivity(this.view).hideKeyboard();
			// The page counter goes back to 0 before search runs, so the search does not continue
			// the previous listing's page.
			WeShopShopHomeView.setCurrentPage(this.view, 0);
			if (!WeShopShopHomeView.getSearchEdit(this.view).getText().equals(""))
				WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchEdit(this.view).getText().toString());
			else
				WeShopShopHomeView.setKeywords(this.view, "");
			this.view.search(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
			// Keywords are cleared once search has been called with them, so the stored value is
			// empty again after this action.
			WeShopShopHomeView.setKeywords(this.view, "");
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
			// After searching, the field shrinks, is emptied and stops taking focus.
			localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEdit(this.view).setText("");
			WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(localLayoutParams);
			WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
		}
		// Returns false for every action code, so the editor treats the action as not consumed.
		return false;
	}
}
