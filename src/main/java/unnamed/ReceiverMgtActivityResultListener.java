/*
 * Reloads the receiver list when a screen started with request code 60234 returns result 10003,
 * the code set by ReceiverAddSaveTask on add and by the detail screen's listeners. Any other
 * result leaves the list unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtActivityResultListener implements ActivityResultListener {
    private WeShopReceiverAddressMgtView view;

    public ReceiverMgtActivityResultListener(WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (resultCode == 10003))
            WeShopReceiverAddressMgtView.reloadReceivers(view);
      }
}
