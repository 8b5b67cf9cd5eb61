/*
 * TimerTask that flips the soft keyboard's visibility through the activity's InputMethodManager.
 * It passes no show flags and uses HIDE_NOT_ALWAYS as the hide flag.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardTimerTask extends TimerTask
{
	private WeShopShopHomeView view;

	public ShopHomeKeyboardTimerTask(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	/**
	 * A Timer runs this off the UI thread.
	 */
	public final void run()
	{
		((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
