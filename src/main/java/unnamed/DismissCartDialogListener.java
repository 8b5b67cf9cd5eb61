package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopOrderCartView;

/**
 * Dialog button handler that only dismisses the dialog. The cart view argument is not kept.
 */
public final class DismissCartDialogListener implements DialogInterface.OnClickListener
{
    public DismissCartDialogListener(final WeShopOrderCartView weShopOrderCartView) {
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
