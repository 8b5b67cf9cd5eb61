/*
 * Click handler for an inner record's logo. It opens ImageViewDialogActivity from the adapter's
 * activity, passing the header's logo as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.ImageViewDialogActivity;

final class PersonDetailHeaderClickListener implements android.view.View.OnClickListener {

	private PersonDetailListAdapter adapter;
	private InnerItemInfo headerInfo;
	
	PersonDetailHeaderClickListener(PersonDetailListAdapter personDetailListAdapter, InnerItemInfo innerItemInfo){
		adapter = personDetailListAdapter;
		headerInfo = innerItemInfo;
	}
	
	public final void onClick(View v) {
		Intent localIntent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		localIntent.putExtra("SourceID", headerInfo.logo);
		adapter.activity.startActivity(localIntent);
	}

}
