/*
 * A dialog button listener that does nothing, so a click only closes the dialog, which AlertDialog
 * does on its own for its buttons.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoopDialogClickListener implements
    DialogInterface.OnClickListener {
    public NoopDialogClickListener() {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		
	}

}
