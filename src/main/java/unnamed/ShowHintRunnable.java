/*
 * Posted when the picker is asked for but no covers exist; it shows the no-covers string through
 * the evaluation view's showMessage on the handler's thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

final class ShowHintRunnable
		implements Runnable {

	private PickPhotoClickListener parent;
	ShowHintRunnable(PickPhotoClickListener picker){
		this.parent = picker;
	}
	public final void run() {
		WeShopEvaluationView.showMessage(this.parent.owner,
				WeShopEvaluationView.getActivity(this.parent.owner), WeShopEvaluationView.getActivity(this.parent.owner)
						.getString(R.string.no_covers));
	}
}
