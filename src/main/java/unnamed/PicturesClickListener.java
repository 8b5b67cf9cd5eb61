/*
 * Opens the detail's pictures in a new BaseActivity, passing them as the Pictures extra together
 * with a freshly built action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public PicturesClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.pageView).pictures);
		ActionItem actionItem = new ActionItem();
		// Only the type, 200002, is set on the new action item; no actionParam or other field is
		// filled in.
		actionItem.type = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
}
