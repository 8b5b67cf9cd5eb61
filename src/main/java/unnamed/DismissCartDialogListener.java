/*
 * Dialog button listener whose only effect is to dismiss the dialog that was clicked, whatever
 * button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import android.view.View;

public final class DismissCartDialogListener implements DialogInterface.OnClickListener
{
    public DismissCartDialogListener(final View view) {
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
