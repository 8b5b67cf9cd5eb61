/*
 * Handles a story row's tap by passing its action to DialogUtil.handleAction with the adapter's
 * activity and null.
 */
package unnamed;

import android.view.View;

/** A tap on a story row runs its action. */
final class PersonDetailItemClickListener implements View.OnClickListener {
	private final PersonDetailListAdapter adapter;
	private final PersonDetailItem item;

	PersonDetailItemClickListener(PersonDetailListAdapter adapter, PersonDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// PersonDetailItem leaves action null when its JSON has no action object, so such taps do
		// nothing.
		if (item.action != null) {
			DialogUtil.handleAction(adapter.activity, item.action, null);
		}
	}
}
