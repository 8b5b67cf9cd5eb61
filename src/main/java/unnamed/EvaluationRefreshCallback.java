/*
 * Action callback that, when fired, refreshes the evaluation view with the content it already
 * holds, read back through the view's static accessor.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements ActionCallback {

	private WeShopEvaluationView owner;
	
	public EvaluationRefreshCallback(WeShopEvaluationView owner) {
		this.owner = owner;
	}

	public final void onAction() {
		WeShopEvaluationView.refresh(owner, (WeShopEvaluationView.getContent(owner)));
	}
}
