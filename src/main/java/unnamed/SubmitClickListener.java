/*
 * Handles the submit button. It hides the keyboard, and if the view says it cannot submit it shows
 * a toast and stops. Otherwise it joins the first picture id of each upload result into a string.
 * That string goes to a SubmitRunnable on a new thread, keeping the request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener{
	final WeShopEvaluationView owner;
	final ActionItem actionItem;

	public SubmitClickListener(WeShopEvaluationView owner, ActionItem actionItem) {
		this.owner = owner;
		this.actionItem = actionItem;
	}

	public final void onClick(View v) {
		WeShopEvaluationView.getInputManager(this.owner).hideSoftInputFromWindow(
				WeShopEvaluationView.getCommentEdit(this.owner).getWindowToken(), 0);
		if (!WeShopEvaluationView.canSubmit(this.owner)) {
			Toast.makeText(WeShopEvaluationView.getActivity(this.owner),
					R.string.evaluation_cannot_submit, Toast.LENGTH_SHORT).show();
			return;
		} else {
			// comma-separated ids of the uploaded pictures
			String picIds = "";
			// Each id gets a trailing comma, so ids 5 and 9 give "5,9," and no uploads give an
			// empty string. UploadPicTask only adds results with at least one picture, so get(0)
			// has an entry.
			for (int i = 0; i < WeShopEvaluationView.getUploadResults(this.owner).size(); i++) {
				picIds += ((UploadedPic) ((UploadResult) WeShopEvaluationView.getUploadResults(this.owner).get(i)).pics
						.get(0)).id + ",";
			}
			new Thread(new SubmitRunnable(this, picIds)).start();
		}
	}
}
