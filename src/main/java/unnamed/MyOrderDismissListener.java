/*
 * Dialog button listener for the order list screen whose click only dismisses the dialog, so the
 * button takes no further action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class MyOrderDismissListener implements DialogInterface.OnClickListener
{
    public MyOrderDismissListener(final WeShopMyOrderView weShopMyOrderView) {
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
