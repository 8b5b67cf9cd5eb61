/*
 * Handles a dialog button by dismissing only the dialog it belongs to, and the order view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements android.content.DialogInterface.OnClickListener
{
	public OrderSubmitDismissListener(WeShopOrderSubmitView orderSubmitView)
	{
		
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
