/*
 * Runnable that closes the personal center view's loading dialog, reaching the view through the
 * second-list loader it holds.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

final class PersonalCenterDismiss implements Runnable
{
	private PersonalCenterSecondListLoader loader;

	PersonalCenterDismiss(PersonalCenterSecondListLoader paramPersonalCenterSecondListLoader)
	{
		this.loader = paramPersonalCenterSecondListLoader;
	}

	public final void run()
	{
		WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
	}
}
