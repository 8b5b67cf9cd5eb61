/*
 * Runs on the worker thread started by ReceiverAddSubmitListener and saves the address the form
 * has just filled in. In add mode it builds the request URL and sends it itself; in edit mode it
 * calls ApiClient.saveReceiver. On success the activity receives an Intent carrying the
 * ReceiverInfo and finishes, with result code 10003 for add and 10001 for edit. On failure the
 * server message is posted to the view's handler. The progress dialog shown by the listener is
 * dismissed on every path, including an exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddSaveTask implements Runnable {
  final ReceiverAddSubmitListener listener;

  ReceiverAddSaveTask(ReceiverAddSubmitListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      // Both paths read the same ReceiverInfo that the submit listener filled from the form just
      // before starting this task.
      if(!WeShopReceiverAddressAddView.isEditMode(this.listener.view)){
        SaveResponse localSaveResponse;
        Intent localIntent;
          BaseActivity baseActivity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
          ReceiverInfo  ri = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
          // The typed values are URL-encoded, with the platform default charset; the ids and the
          // flag are appended as they are.
          String url = UrlConfig.getServerUrl(baseActivity, "") + "/weshop/user/" + "WsReceiverAdd." +UrlConfig.extension + "?Province="+ri.provinceId + "&City="+ri.cityId+"&District="+ri.districtId+"&postCode="+URLEncoder.encode(ri.postCode)+"&address="+URLEncoder.encode(ri.address)+"&receiverName="+ URLEncoder.encode(ri.receiverName)+"&mobileNumber="+URLEncoder.encode(ri.mobile)+"&areaCode="+URLEncoder.encode(ri.areaCode)+"&phoneNumber="+URLEncoder.encode(ri.phoneNumber)+"&phoneExt="+URLEncoder.encode(ri.phoneExt) + "&IsDefault="+ri.isDefault+ UrlConfig.getCommonParams(baseActivity);
          // SaveResponse supplies both the success flag and the id of the newly added record.
          localSaveResponse = new SaveResponse(HttpClient.request(baseActivity, url, 0, true, false));
          if(localSaveResponse.result.success){
              localIntent = new Intent();
              ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
              // The server id is copied into the shared ReceiverInfo, so the caller gets the saved
              // record together with its new id.
              info.id = localSaveResponse.id;
              localIntent.putExtra("ReceiverInfo",info);
              WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, localIntent);
              WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
          }else{
                WeShopReceiverAddressAddView.getHandler(this.listener.view).post(
                        new ReceiverAddMessageRunnable(this, localSaveResponse));
          }
          
      }else{  //修改地址
    	  ActionResult localSaveResponse = ApiClient.saveReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          if (localSaveResponse.success)
          {
            Intent localIntent = new Intent();
            localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
            WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, localIntent);
            WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
          }
          else
          {
            WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverAddResultRunnable(this, localSaveResponse));
          }
    	  
      }

      // Reached after both success and failure, after finish() or after the error is posted.
      this.listener.view.progressDialog.dismiss();
    }
    catch (Exception localException) {
      // Dismissed here too, so an exception never leaves the dialog open, and the generic error is
      // shown.
      this.listener.view.progressDialog.dismiss();
      localException.printStackTrace();
      DialogUtil.showError(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.unknown_error), null);
    }
  }
}
