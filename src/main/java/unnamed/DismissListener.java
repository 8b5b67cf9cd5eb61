/*
 * Dialog button handler that only dismisses the dialog; the list view argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListView;

public final class DismissListener implements DialogInterface.OnClickListener {
	public DismissListener(CListView listView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
