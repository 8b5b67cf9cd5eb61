/*
 * Dialog button listener that only dismisses the dialog; it does not keep the shop home view
 * passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeDismissClickListener
	implements DialogInterface.OnClickListener
{
	public ShopHomeDismissClickListener(WeShopShopHomeView paramWeShopShopHomeView)
	{
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
