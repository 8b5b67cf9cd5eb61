package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class WeiboDialogClickListener implements DialogInterface.OnClickListener {
	
	private Context context;
	private CharSequence[] items;
	private WeiboDetailPageView view;
	private ContentInfo result;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the action count launch that action. The next index retries only when
		// retryDisabled is false. For example, with 3 actions, 0–2 launch and 3 retries. Other indices
		// do nothing.
		if (which < result.actions
				.size()) {
			DialogUtil.handleAction(context, (ActionItem) result.actions.get(which), null);
		} else if ((which == result.actions
				.size()) && !result.retryDisabled) {
			new Thread(WeiboDetailPageView.getLoadTask(view)).start();
		}
	}
	
	public WeiboDialogClickListener(WeiboDetailPageView view, ContentInfo result, Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
}
