/*
 * Runs on the address view's handler and passes the message from a failed city list status to
 * showErrorMessage.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

final class CityListResultUpdater implements Runnable
{
	private CityListLoader parent;
	private CityListResult result;
	CityListResultUpdater(CityListLoader loader, CityListResult result)
	{
		this.parent = loader;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showErrorMessage(this.parent.owner.view, WeShopReceiverAddressAddView.getActivity(this.parent.owner.view),result.status.message);
	}
}
