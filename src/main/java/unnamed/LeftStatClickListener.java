package unnamed;

import android.view.View;

/** The left stat of a person page runs its action. */
final class LeftStatClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonDetailInfo info;

	LeftStatClickListener(PersonDetailBinder binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (info.leftStat.action != null) {
			DialogUtil.handleAction(binder.activity, info.leftStat.action, null);
		}
	}
}
