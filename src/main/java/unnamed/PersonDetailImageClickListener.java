/*
 * Click handler for a record image. It opens ImageViewDialogActivity from the adapter's activity,
 * passing the item's image as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.ImageViewDialogActivity;

final class PersonDetailImageClickListener implements android.view.View.OnClickListener {

	private PersonDetailListAdapter adapter;
	private PersonDetailItem item;
	
	PersonDetailImageClickListener(PersonDetailListAdapter personDetailListAdapter, PersonDetailItem item){
		adapter = personDetailListAdapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image);
		adapter.activity.startActivity(intent);
	}

}
