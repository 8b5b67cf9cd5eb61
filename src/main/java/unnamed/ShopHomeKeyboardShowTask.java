package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardShowTask extends TimerTask
{
	private WeShopShopHomeView view;

	public ShopHomeKeyboardShowTask(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	/**
	 * A Timer runs this off the UI thread. Flags 0 and 2 toggle the keyboard, with 2 as
	 * HIDE_NOT_ALWAYS.
	 */
	public final void run()
	{
		((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, 2);
	}
}
