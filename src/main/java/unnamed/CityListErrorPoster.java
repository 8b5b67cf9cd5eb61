/*
 * Posts a CityListErrorToast to the address view's handler so that the region list error is shown
 * on that handler's thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

final class CityListErrorPoster implements Runnable
{
	final CityListLoader parent;
	CityListErrorPoster(CityListLoader loader1)
	{
		this.parent = loader1;
	}
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.getHandler(this.parent.owner.view).post(new CityListErrorToast(this));
	}
}
