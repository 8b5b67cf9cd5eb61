/*
 * Acts on a choice from a list dialog built for an action result. An index below the action count
 * runs that action, the index just past them reloads the module unless retry is disabled, and any
 * other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
    private ModulePageView page;
    private ActionResult result;
    private Context context;
    private CharSequence[] items;

    public ModulePageItemClickListener(ModulePageView view, ActionResult actionResult, Context context, CharSequence[] items) {
        this.page = view;
        this.result = actionResult;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example with three actions: indexes 0 to 2 run actions.get(which), index 3 starts the
        // load task when retry is allowed, and larger indexes fall through.
        if (which < this.result.actions.size()) {
            DialogUtil.handleAction(this.context, (ActionItem)this.result.actions.get(which), null);
        }
        else if (which == this.result.actions.size() && !this.result.retryDisabled) {
            new Thread(ModulePageView.getLoadTask(this.page)).start();
        }
        else {
            CharSequence[] seq = this.items;
        }
    }
}
