/*
 * Validates the receiver address form on click and starts the save when it passes. Checks run in a
 * fixed order: region ids, detail address, name, mobile, post code. The first failing check shows
 * a short toast and stops. Each field that passes is copied into the shared ReceiverInfo before
 * the next check, so an early stop can leave earlier fields already updated. When all checks pass,
 * the full address and the default flag are set, the progress dialog is shown, and
 * ReceiverAddSaveTask runs on a new thread, which later dismisses it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

public final class ReceiverAddSubmitListener implements View.OnClickListener {
  final WeShopReceiverAddressAddView view;

  public ReceiverAddSubmitListener(WeShopReceiverAddressAddView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View paramView) {
    // A zero id for province, city or district means that part of the region has not been chosen.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0))
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), cn.zhui.client2672211.R.string.receiver_address_info_invalid, Toast.LENGTH_SHORT).show();
    else {

      if (WeShopReceiverAddressAddView.getDetailView(this.view).getText().length() == 0)
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), cn.zhui.client2672211.R.string.receiver_address_missing, Toast.LENGTH_SHORT).show();
      else {

        WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getDetailView(this.view).getText().toString();

        if (WeShopReceiverAddressAddView.getNameView(this.view).getText().length() == 0)
          Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), cn.zhui.client2672211.R.string.receiver_name_missing, Toast.LENGTH_SHORT).show();
        else {

          WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameView(this.view).getText().toString();

          if (WeShopReceiverAddressAddView.getPhoneView(this.view).getText().length() == 0)
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), cn.zhui.client2672211.R.string.mobile_missing, Toast.LENGTH_SHORT).show();
          else {

            WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobile = WeShopReceiverAddressAddView.getPhoneView(this.view).getText().toString();

            if (WeShopReceiverAddressAddView.getPostCodeView(this.view).getText().length() == 0)
              Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), cn.zhui.client2672211.R.string.postcode_missing, Toast.LENGTH_SHORT).show();
            else {

              WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeView(this.view).getText().toString();
              // Province, city, district and detail are joined with single spaces.
              // ReceiverDetailActivityResultListener later splits this string into at most four
              // parts, so "P C D 12 Main St" comes back as "P", "C", "D" and "12 Main St".
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);

              WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
              this.view.progressDialog.show();
              new Thread(new ReceiverAddSaveTask(this)).start();
            }
          }
        }
      }
    }
  }
}
