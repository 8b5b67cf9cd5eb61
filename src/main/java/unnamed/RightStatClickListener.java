package unnamed;

import android.view.View;

/** The right stat of a person page runs its action. */
final class RightStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonDetailInfo info;

	RightStatClickListener(PersonDetailBinder binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (info.rightStat.action != null) {
			DialogUtil.handleAction(binder.activity, info.rightStat.action, null);
		}
	}
}
