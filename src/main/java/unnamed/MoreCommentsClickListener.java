/*
 * Runs the comment section's more action through the shared action handler when clicked, passing
 * no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class MoreCommentsClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public MoreCommentsClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).comments.moreAction, null);
	}
}
