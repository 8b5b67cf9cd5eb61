/*
 * Opens the picture picker from the add cell inside the picture grid. It puts the first cover, an
 * action item of type 200007 and the current selection into an intent for BaseActivity. The
 * activity is started with request code 60234, which ActivityResultHandler answers.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener implements View.OnClickListener {
	private PicAdapter parent;

	AddPicClickListener(PicAdapter paramPicAdapter) {
		this.parent = paramPicAdapter;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.parent.owner),
				BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200007;
		// Precondition: the covers list must hold at least one item, or get(0) throws.
		localIntent.putExtra("CoverInfo",
				(Serializable) WeShopEvaluationView.getCovers(this.parent.owner).get(0));
		localIntent.putExtra("ActionItem", localActionItem);
		localIntent.putParcelableArrayListExtra("SelectedPics",
				WeShopEvaluationView.getSelectedPics(this.parent.owner));
		WeShopEvaluationView.getActivity(this.parent.owner).startActivityForResult(localIntent, 60234);
	}
}
