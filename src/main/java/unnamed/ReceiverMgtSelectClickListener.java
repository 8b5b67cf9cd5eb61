/*
 * Picks the address at this row's position. The activity result becomes 10002 with an Intent
 * carrying that ReceiverInfo, and the activity finishes. The progress dialog is shown and
 * dismissed around these calls within the same click, so it is not left open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverMgtSelectClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	ReceiverMgtSelectClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View paramView)
	{
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent localIntent = new Intent();
		localIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
		adapter.activity.setResult(10002, localIntent);
		adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
