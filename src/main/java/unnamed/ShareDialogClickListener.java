/*
 * Dialog click listener whose constructor keeps nothing and whose onClick is empty, so clicks it
 * handles have no effect of their own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.ShareActivity;

public final class ShareDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	public ShareDialogClickListener(ShareActivity shareactivity) {
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
