/*
 * Handles the picture picker's reply to request code 60234. When the result code is 50000 it
 * stores the returned picture list on the evaluation view and rebuilds the grid adapter over that
 * same list. It then starts one upload task for each entry whose progress is below 100. The grid
 * is shown only when the list holds more than one entry; otherwise the standalone add view is
 * shown and no upload starts.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class ActivityResultHandler implements ActivityResultListener {
	private WeShopEvaluationView owner;
	public ActivityResultHandler(WeShopEvaluationView owner) {
		this.owner = owner;
	}
	public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
		// Any other request or result code falls through, so the current selection, grid and
		// uploads are left as they were.
		if ((requestCode == 60234) && (resultCode == 50000)) {
			ArrayList<PicItem> localArrayList = paramIntent
					.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the previous selection, and the size check below then runs on
			// that older list.
			if (localArrayList != null)
				WeShopEvaluationView.setSelectedPics(owner, localArrayList);
			if (WeShopEvaluationView.getSelectedPics(owner).size() > 1) {
				WeShopEvaluationView.getAddPicView(owner).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(owner).setVisibility(View.VISIBLE);
				// A new adapter is built on every result over the list just stored, so the view
				// and the adapter share one list.
				WeShopEvaluationView.setPicAdapter(owner, new PicAdapter(owner, WeShopEvaluationView.getSelectedPics(owner)));
				WeShopEvaluationView.getPicGrid(owner).setAdapter(WeShopEvaluationView.getPicAdapter(owner));
				RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView
						.getInputLayout(owner).getLayoutParams();
				// The input layout is placed under the picture grid.
				localLayoutParams.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
				WeShopEvaluationView.getInputLayout(owner).setLayoutParams(
						localLayoutParams);
				// the last entry is the add button, so it is not uploaded
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(owner).getCount() - 1; i++)
					if (WeShopEvaluationView.getPicAdapter(owner).getEntry(i).progress != 100) {
						// The task constructor resets this entry's state and progress to 0 and
						// refreshes the grid before the task runs.
						UploadPicTask task = new UploadPicTask(
								owner, i);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							// From API 11 each task goes to AsyncTask's shared thread pool instead of
							// its serial default executor, so uploads run side by side.
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							task.execute(new Void[0]);
						}
					}
			} else {
				// With one entry or fewer the grid is hidden and the standalone add view takes its
				// place.
				WeShopEvaluationView.getAddPicView(owner).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(owner).setVisibility(View.GONE);
			}
		}
	}
}
