/*
 * Handles the close button of the person detail error dialog by finishing the activity that hosts
 * the page whose load failed, which ends that screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.PersonDetailPageView;

final class PersonDetailErrorCloseListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorCloseListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.errorDialog.loadTask.page).finish();
    }
}
