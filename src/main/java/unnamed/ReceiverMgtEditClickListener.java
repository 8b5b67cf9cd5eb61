/*
 * Opens the address at this row's position in its own screen. It builds a BaseActivity intent
 * carrying that ReceiverInfo and an ActionItem of type 200004, and starts it with request code
 * 60234 on the adapter's activity. The position is fixed when the row is bound, so the list has to
 * stay the same between binding and the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverMgtEditClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	ReceiverMgtEditClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View paramView)
	{
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent localIntent = new Intent(adapter.activity, BaseActivity.class);
		localIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200004;
		localIntent.putExtra("ActionItem", localActionItem);
		adapter.activity.startActivityForResult(localIntent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
