/*
 * Uploads one picture of the evaluation grid in the background, found by its position in the
 * picture adapter. The constructor resets that entry's state and progress to 0 and refreshes the
 * grid. doInBackground reads the file of a type 1 entry, posts it as a JPEG upload and parses the
 * reply. onPostExecute either marks the entry done at 100 and adds the result to the view's upload
 * results, or sets state 1 so the grid shows the action icon. The position must still point at the
 * same entry when the task ends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2672211.view.WeShopEvaluationView;

public final class UploadPicTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object[] params) {
		return uploadImage();	
	}
	    
	@Override
	protected final void onPostExecute(Object result) {
		// The result is null when uploadImage caught an exception before a reply was parsed.
		UploadResult uploaded = (UploadResult) result;
		// A failed upload stays out of the results and shows as failed.
		if (uploaded == null || !uploaded.status.success || uploaded.pics.isEmpty()) {
			WeShopEvaluationView.getPicAdapter(this.owner).getEntry(this.position).state = 1;
			WeShopEvaluationView.getPicAdapter(this.owner).notifyDataSetChanged();
			return;
		}
	// Only successful uploads join this list, which SubmitClickListener later reads picture ids
	// from.
	WeShopEvaluationView.getUploadResults(this.owner).add(uploaded);
	WeShopEvaluationView.getPicAdapter(this.owner).getEntry(this.position).progress = 100;
	WeShopEvaluationView.getPicAdapter(this.owner).notifyDataSetChanged();
	}
	private UploadResult uploadResult;
	final WeShopEvaluationView owner;
	int position;

	public UploadPicTask(
			WeShopEvaluationView paramWeShopEvaluationView, int paramInt) {
		this.owner = paramWeShopEvaluationView;
		this.position = paramInt;
		// State 0 hides the action icon and progress 0 shows a full mask at 0%, so a retried
		// picture starts over in the grid.
		WeShopEvaluationView.getPicAdapter(owner).getEntry(this.position).state = 0;
		WeShopEvaluationView.getPicAdapter(owner).getEntry(this.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(owner).notifyDataSetChanged();
	}

	private UploadResult uploadImage() {
		try {
			byte[] arrayOfByte = null;
			// Only type 1 entries read a file; any other type uploads with a null byte array.
			if (WeShopEvaluationView.getPicAdapter(owner).getEntry(this.position).type == 1) {
				Bitmap localBitmap = BitmapFactory
						.decodeFile(WeShopEvaluationView.getImagePath(owner, WeShopEvaluationView.getPicAdapter(owner).getEntry(this.position).id));
				arrayOfByte = DensityUtil.bitmapToBytes(localBitmap, false);
			}
			UploadFile localFile = new UploadFile("Camera.jpg",
					arrayOfByte, ""
							+ WeShopEvaluationView.getPicAdapter(owner).getEntry(this.position).id,
					"image/jpeg");
			this.uploadResult = new UploadResult(
					HttpClient.upload(WeShopEvaluationView.getActivity(owner), UrlConfig.getServerUrl(WeShopEvaluationView.getActivity(owner), "") + "/api/PicUpload."
							+ UrlConfig.extension, "itemId=0&picType=2"
							+ UrlConfig.getCommonParams(WeShopEvaluationView.getActivity(owner)), new UploadFile[]{localFile},
							WeShopEvaluationView.getHandler(owner),
							WeShopEvaluationView.getPicAdapter(owner), WeShopEvaluationView.getPicAdapter(owner)
									.getEntry(this.position)));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure an EvaluationRefreshTask is posted and uploadResult keeps its earlier
			// value, which is null for a new task, so onPostExecute marks the entry failed.
			WeShopEvaluationView.getHandler(owner).post(new EvaluationRefreshTask(this));
		}
		return this.uploadResult;
	}
}
