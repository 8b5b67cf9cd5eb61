package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

/**
 * Closes the loading dialog after a load exception or failed status. It shows no message.
 */
final class PersonalCenterLoadFailed implements Runnable
{
	private PersonalCenterLoader loader;

	PersonalCenterLoadFailed(PersonalCenterLoader loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
		WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
	}
}
