/*
 * Refreshes the address detail screen when the screen it started with request 60234 returns result
 * 10001 and the edited ReceiverInfo. The record is stored on the view and its fields are written
 * back into the form.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailActivityResultListener implements
    ActivityResultListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailActivityResultListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001)
		{
			ReceiverInfo localReceiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(view, localReceiverInfo);
			// 省 市 区 之后的部分整体作为详细地址
			String[] arrayOfString = localReceiverInfo.fullAddress.split(" ", 4);
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(arrayOfString[0]);
			WeShopReceiverAddressDetailView.getCityView(view).setText(arrayOfString[1]);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(arrayOfString[2]);
			WeShopReceiverAddressDetailView.getDetailView(view).setText(arrayOfString[3]);
			WeShopReceiverAddressDetailView.getNameView(view).setText(localReceiverInfo.receiverName);
			WeShopReceiverAddressDetailView.getPhoneView(view).setText(localReceiverInfo.mobile);
			WeShopReceiverAddressDetailView.getPostCodeView(view).setText(localReceiverInfo.postCode);
			// Leaving now makes the list reload with the edited record.
			WeShopReceiverAddressDetailView.getActivity(view).setResult(10003);
		}
		
	}

}
