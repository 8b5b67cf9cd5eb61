/*
 * Touch listener for the shop home view that reports each touch to the activity and hides the
 * category panel. When the search field holds no text, it also shrinks the field and hides the
 * keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeTouchListener
	implements View.OnTouchListener
{
	private WeShopShopHomeView view;

	public ShopHomeTouchListener(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		WeShopShopHomeView.getActivity(this.view).onScreenTouch();
		WeShopShopHomeView.getCategoryPanel(this.view).hideList();
		// Text made only of spaces counts as empty after trim; the field is then sized to wrap its
		// content and can no longer take focus.
		if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
		{
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
			localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(localLayoutParams);
			WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
			WeShopShopHomeView.setFocused(this.view, false);
			WeShopShopHomeView.getActivity(this.view).hideKeyboard();
		}
		// The event is never consumed, so the view the listener is attached to still gets it.
		return false;
	}
}
