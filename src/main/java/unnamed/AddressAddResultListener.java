/*
 * Applies the region picked in the city list screen to the address form. The returned list of
 * CityItem holds province, city and district in that order, and each entry present fills both the
 * matching text view and the matching id in the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

public final class AddressAddResultListener implements ActivityResultListener
{
	private WeShopReceiverAddressAddView view;
	public AddressAddResultListener(WeShopReceiverAddressAddView addressAddView)
	{
		this.view = addressAddView;
	}
	@Override
	public void onActivityResult(int reqCode, int respCode, Intent respIntent)
	{
		// Only request code 60234 with result code 10000 is handled, and CityListLoader starts the
		// picker with request code 60234.
		if ((reqCode == 60234) && (respCode == 10000))
		{
			WeShopReceiverAddressAddView.setPreCities(this.view, respIntent.getParcelableArrayListExtra("preCity"));
			// A null or empty list leaves the form unchanged. A list of two entries sets province
			// and city but keeps the old district.
			if ((WeShopReceiverAddressAddView.getPreCities(this.view) != null) && (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 0))
			{
				WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getPreCities(this.view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getPreCities(this.view).get(0)).id;
				if (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 1)
				{
					WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getPreCities(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem)WeShopReceiverAddressAddView.getPreCities(this.view).get(1)).id;
					if (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 2)
					{
						WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getPreCities(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem)WeShopReceiverAddressAddView.getPreCities(this.view).get(2)).id;
					}
				}
			}
		}
	}

}
