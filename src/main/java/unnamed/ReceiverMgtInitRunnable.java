/*
 * Wires up the management screen. The add button gets a ReceiverMgtAddClickListener, and the list
 * view gets a new ReceiverAddressAdapter that reads its rows from the view's receiver list.
 * Because it sets a listener and an adapter on widgets, it belongs on the UI thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtInitRunnable implements Runnable {
	final WeShopReceiverAddressMgtView view;

	public ReceiverMgtInitRunnable(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(
				new ReceiverMgtAddClickListener(this));
		ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
		WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
	}
}
