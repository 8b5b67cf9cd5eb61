/*
 * Handles a choice in a dialog built from an ActionResult. An index below the action count runs
 * that action. The index just past the actions restarts the gallery's loader on a new thread,
 * unless the result disables retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryDialogClickListener implements DialogInterface.OnClickListener {
    private CListGalleryView gallery;
    private ActionResult info;
    private Context context;
    private CharSequence[] items;
    
    public GalleryDialogClickListener(CListGalleryView gallery2, ActionResult info2, Context context2, CharSequence[] items2) {
        this.gallery = gallery2;
        this.info = info2;
        this.context = context2;
        this.items = items2;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 3 actions, which 0 to 2 runs an action and which 3 reloads when retry is allowed.
        // Any other index changes nothing.
        if (which < this.info.actions.size()) {
            DialogUtil.handleAction(this.context, (ActionItem) this.info.actions.get(which), null);
        } else if ((which != this.info.actions.size()) || (this.info.retryDisabled)) {
            CharSequence[] items = this.items;
        } else {
        	new Thread(CListGalleryView.getLoader(this.gallery)).start();
        }
    }
}
