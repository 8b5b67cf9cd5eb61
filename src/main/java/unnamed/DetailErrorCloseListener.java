/*
 * Handles the close button of the error dialog that DetailErrorTask builds by finishing the
 * activity that hosts the detail view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CommodityDetailPageView;

final class DetailErrorCloseListener implements DialogInterface.OnClickListener {
	private DetailErrorTask parent;

	DetailErrorCloseListener(DetailErrorTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(parent.task.detailView)
				.finish();
	}
}
