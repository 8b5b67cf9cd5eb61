/*
 * Dismisses the dialog it is attached to when a button is pressed; the list passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopCommentListView;

public final class WeShopCommentDismissListener implements DialogInterface.OnClickListener {
    public WeShopCommentDismissListener(WeShopCommentListView list) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
