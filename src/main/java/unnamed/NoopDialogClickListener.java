package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

/**
 * Dialog button handler that does nothing; pressing the button only closes the dialog.
 */
public final class NoopDialogClickListener implements
    DialogInterface.OnClickListener {
    public NoopDialogClickListener(WeShopReceiverAddressAddView view) {}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
		
	}

}
