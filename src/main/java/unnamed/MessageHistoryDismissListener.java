/*
 * Dialog button handler that only closes the dialog it was clicked in. The list view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public final class MessageHistoryDismissListener
  implements DialogInterface.OnClickListener
{
  public MessageHistoryDismissListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
