/*
 * Handles a click in an action dialog built from a failed load result. Choices inside the action
 * list run the matching action item. The entry right after the list restarts the content load on a
 * new thread, unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowActionDialogListener implements android.content.DialogInterface.OnClickListener {

	private ContentShowView contentView;
	private ActionResult info;
	private Context context;
	private CharSequence[] items;
	
	public ContentShowActionDialogListener(ContentShowView contentShowView, ActionResult actionInfo, Context context, CharSequence[] items){
		contentView = contentShowView;
		info = actionInfo;
		this.context = context;
		this.items = items;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// Positions 0 to size-1 map onto info.actions. With 3 actions, which=3 is the retry entry
		// and anything higher falls through.
		if(which < info.actions.size()){
			DialogUtil.handleAction(context, (ActionItem) info.actions.get(which), null);
		}else if(which == info.actions.size() && !info.retryDisabled){
			new Thread(contentView.loadContent).start();
		}else{
			CharSequence[] titles = items;
		}
	}
}
