/*
 * Dialog button handler that does nothing, so pressing the button only dismisses the dialog; the
 * activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
	public EmptyDialogClickListener(BaseActivity activity)
	{
	}

	public final void onClick(DialogInterface dialog, int which) {}
}
