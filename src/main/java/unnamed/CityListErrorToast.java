package unnamed;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

/**
 * Shows a fixed string resource as the error when the city list came back without cities or its
 * load threw.
 */
final class CityListErrorToast implements Runnable
{
	private CityListErrorPoster parent;
	CityListErrorToast(CityListErrorPoster cityListErrorPoster)
	{
		this.parent = cityListErrorPoster;
	}
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showErrorMessage(this.parent.parent.owner.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.owner.view), this.parent.parent.owner.view.getResources().getString(R.string.region_list_error));
	}
}
