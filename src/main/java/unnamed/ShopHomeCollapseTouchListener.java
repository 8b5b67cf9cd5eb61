/*
 * Touch listener for the shop home view that reports each touch to the activity and hides the
 * category panel. When the search field is blank, it also collapses the field and drops the
 * keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeCollapseTouchListener
	implements View.OnTouchListener
{
	private WeShopShopHomeView view;

	public ShopHomeCollapseTouchListener(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		WeShopShopHomeView.getActivity(this.view).onScreenTouch();
		WeShopShopHomeView.getCategoryPanel(this.view).hideList();
		// Because of trim, whitespace-only text counts as blank; the field is shrunk to wrap its
		// content and made unfocusable.
		if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
		{
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
			localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(localLayoutParams);
			WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
			WeShopShopHomeView.setFocused(this.view, false);
			WeShopShopHomeView.getActivity(this.view).hideKeyboard();
		}
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}
}
