/*
 * Handles a choice in the dialog built from an ActionResult, first dismissing the progress dialog
 * in every case. A position below the action count runs that action. The position equal to the
 * count restarts the view's loader unless retry is disabled. Any other position runs no action.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListGridImgTxtView;

public final class ItemChoiceListener implements android.content.DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private ActionResult result;
	private Context context;
	private CharSequence[] items;

	public ItemChoiceListener(CListGridImgTxtView view,
			ActionResult result, Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
		if (i < this.result.actions.size()) {
			DialogUtil.handleAction(this.context,
					(ActionItem) this.result.actions.get(i), null);
		} else if ((i == this.result.actions.size()) && (!this.result.retryDisabled)) {
			// the entry right after the actions reloads the list
			new Thread(CListGridImgTxtView.getLoader(this.view))
					.start();
		} else {
			CharSequence[] choices = this.items;
		}
	}
}
