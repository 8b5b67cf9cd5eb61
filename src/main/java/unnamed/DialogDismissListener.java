/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.BaseActivity;

// 对话框关闭监听器
public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(BaseActivity activity) {
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
