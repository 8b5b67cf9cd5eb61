/*
 * Handles a click by showing the view's progress dialog, then loads the city list on a new
 * background thread through CityListLoader.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements android.view.View.OnClickListener
{
	final WeShopReceiverAddressAddView view;
	public AddressAddClickListener(WeShopReceiverAddressAddView addressAddView)
	{
		this.view = addressAddView;
	}

	@Override
	public final void onClick(View v)
	{
		view.progressDialog.show();
		new Thread(new CityListLoader(this)).start();
	}

}
