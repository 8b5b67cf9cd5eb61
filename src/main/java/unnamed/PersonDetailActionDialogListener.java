/*
 * Handles a click in a person detail action dialog. Choices inside the action list run the
 * matching action item. The entry right after it runs PersonDetailPageView's load task on a new
 * thread unless retry is disabled, and any later index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.PersonDetailPageView;

public final class PersonDetailActionDialogListener implements android.content.DialogInterface.OnClickListener {

	private PersonDetailPageView view;
	private ActionResult info;
	private Context context;
	private CharSequence[] items;
	
	public PersonDetailActionDialogListener(PersonDetailPageView personDetailPageView, ActionResult actionInfo, Context context, CharSequence[] items){
		view = personDetailPageView;
		info = actionInfo;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 2 actions, which=2 is the retry entry.
		if(which < info.actions.size()){
			DialogUtil.handleAction(context, (ActionItem) info.actions.get(which), null);
		}else if(which == info.actions.size() && !info.retryDisabled){
			new Thread(PersonDetailPageView.getLoadTask(view)).start();
		}
	}
}
