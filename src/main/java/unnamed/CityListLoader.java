/*
 * Fetches the city list in the background and takes one of three paths. A failed status posts the
 * server's message, and a success with cities opens the region picker through
 * startActivityForResult with request code 60234. A success without cities posts the fixed error.
 * The progress dialog that AddressAddClickListener showed is dismissed on every path, exceptions
 * included.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable
{
	final AddressAddClickListener owner;		
	CityListLoader(AddressAddClickListener listener)
	{
		this.owner = listener;
	}
	public final void run()
	{
		try
		{
			CityListResult cityListResult = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
			if (!cityListResult.status.success)
			{
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListResultUpdater(this,cityListResult));
			}
			else if (cityListResult.hasCities)
			{
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				// The picker gets the whole result and starts at level 0, and
				// AddressAddResultListener reads its reply.
				bundle.putSerializable("cityListInfo", cityListResult);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
			}
			else
			{
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListErrorPoster(this));
			}
			this.owner.view.progressDialog.dismiss();
		}
		catch (Exception exception)
		{
			this.owner.view.progressDialog.dismiss();
			exception.printStackTrace();
			WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListErrorPoster(this));
		}
	}
}
