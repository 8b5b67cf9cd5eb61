package unnamed;

import android.view.View;

/** More under a person page's stories runs the list's more action. */
final class MoreClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonSectionList section;

	MoreClickListener(PersonDetailBinder binder, PersonSectionList section) {
		this.binder = binder;
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.handleAction(binder.activity, section.moreAction, null);
	}
}
