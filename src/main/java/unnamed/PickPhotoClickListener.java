/*
 * Starts the picture picker from the standalone add view. It sends the first cover, an action item
 * of type 200007 and the current selection to BaseActivity under request code 60234. With no
 * covers it posts a hint to the view's handler instead, so get(0) is only reached on a non-empty
 * list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PickPhotoClickListener implements View.OnClickListener {
	final WeShopEvaluationView owner;

	public PickPhotoClickListener(WeShopEvaluationView paramWeShopEvaluationView) {
		this.owner = paramWeShopEvaluationView;
	}

	public final void onClick(View paramView) {
		if (WeShopEvaluationView.getCovers(this.owner).size() > 0) {
			Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.owner),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200007;
			localIntent.putExtra("CoverInfo", (Serializable) (WeShopEvaluationView.getCovers(this.owner).get(0)));
			localIntent.putExtra("ActionItem", actionItem);
			localIntent.putParcelableArrayListExtra("SelectedPics",
					WeShopEvaluationView.getSelectedPics(this.owner));
			WeShopEvaluationView.getActivity(this.owner).startActivityForResult(localIntent,
					60234);
		} else {
			WeShopEvaluationView.getHandler(this.owner).post(new ShowHintRunnable(this));
		}
	}
}
