/*
 * Custom TouchListener for the shop home view that reports each touch to the activity and
 * collapses the search field when it is blank. Unlike the two View.OnTouchListener classes, it
 * does not hide the category panel.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeTouchEventListener
	implements TouchListener
{
	private WeShopShopHomeView view;

	public ShopHomeTouchEventListener(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	public final void onTouchEvent(MotionEvent paramMotionEvent)
	{
		WeShopShopHomeView.getActivity(this.view).onScreenTouch();
		// Prints the field's text to standard output on every touch.
		System.out.println("search_et ==" + WeShopShopHomeView.getSearchEdit(this.view).getText());
		// When the text is blank after trimming, the field shrinks to wrap its content, stops
		// being focusable and the keyboard is hidden.
		if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
		{
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
			localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(localLayoutParams);
			WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
			WeShopShopHomeView.setFocused(this.view, false);
			WeShopShopHomeView.getActivity(this.view).hideKeyboard();
		}
	}
}
