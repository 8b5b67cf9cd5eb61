/*
 * Handles the reply from the receiver screens opened with request code 60234, accepting result
 * codes 10002 and 10003. A returned ReceiverInfo fills the receiver texts and sets the address id
 * that later price requests use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

public final class OrderReceiverResultListener implements ActivityResultListener
{
	final WeShopOrderSubmitView view;
	public OrderReceiverResultListener(WeShopOrderSubmitView orderSubmitView)
	{
		this.view = orderSubmitView;
	}

	@Override
	public final void onActivityResult(int reqCode, int respCode, Intent data)
	{
		if ((reqCode == 60234) && ((respCode == 10002) || (respCode == 10003)))
		{
			// A missing or null extra leaves the view as it was.
			ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			if (info != null)
			{
				// Shows the receiver fields and
				// hides the no-receiver text.
				WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverText(this.view).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setText(info.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(info.mobile);
				WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(info.fullAddress);
				WeShopOrderSubmitView.setAddressId(this.view, info.id);
				// Freight is repriced only when the city differs from the stored region id.
				// Picking another address in the same city changes the address id but starts no
				// OrderFreightLoader.
				if (WeShopOrderSubmitView.getRegionId(this.view) != info.cityId)
				{
					WeShopOrderSubmitView.setRegionId(this.view, info.cityId);
					new Thread(new OrderFreightLoader(this)).start();
				}
			}
		}
	}
}
