/*
 * Returns to the main activity when the view is clicked, starting it from the list view's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.main;
import cn.zhui.client2672211.view.CListView;

public final class BackToMainListener implements View.OnClickListener {
	private CListView listView;

	public BackToMainListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		// Clear-top with single-top finishes activities above an existing main and hands this
		// intent to that instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
