/*
 * Handles the close button of the module page error dialog by finishing the activity that hosts
 * the page whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.ModulePageView;

final class ModulePageErrorCloseListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorDialog;

    ModulePageErrorCloseListener(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The page is reached through the dialog's load task, so closing ends the whole screen,
        // not just the dialog.
        ModulePageView.getActivity(this.errorDialog.loadTask.page).finish();
    }
}
