package unnamed;

import android.view.View;

/** The middle stat of a person page runs its action. */
final class MiddleStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonDetailInfo info;

	MiddleStatClickListener(PersonDetailBinder binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (info.middleStat.action != null) {
			DialogUtil.handleAction(binder.activity, info.middleStat.action, null);
		}
	}
}
