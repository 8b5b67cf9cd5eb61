/*
 * On a tap, shows a confirmation dialog titled Confirm_status. Its OK button hands this listener
 * to ConfirmItemDialogListener, and its Cancel button goes to DismissCartDialogListener with the
 * adapter's order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2672211.R;

/** An order's second action: asks to confirm it, then ConfirmItemDialogListener runs it. */
public final class SecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup order;

	public SecondActionClickListener(OrderListAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		// Reads the order's second action (index 1), so the order needs at least two actions.
		// Every '#' in the message is replaced by that action's title, for example "Do #?" with
		// title "Receive" becomes "Do Receive?".
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.Confirm_status)
				.setMessage(adapter.activity.getString(R.string.order_action_confirm).replace("#", ((ActionItem) order.actions.get(1)).title))
				.setPositiveButton(R.string.ok, new ConfirmItemDialogListener(this))
				.setNegativeButton(R.string.cancel, new DismissCartDialogListener(adapter.orderView)).show();
	}
}
