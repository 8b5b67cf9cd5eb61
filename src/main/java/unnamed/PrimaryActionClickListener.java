package unnamed;

import android.view.View;

/** The primary button of a person page runs its action. */
final class PrimaryActionClickListener implements View.OnClickListener {
	private final PersonDetailBinder binder;
	private final PersonActionButton button;

	PrimaryActionClickListener(PersonDetailBinder binder, PersonActionButton button) {
		this.binder = binder;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		if (button.action != null) {
			DialogUtil.handleAction(binder.activity, button.action, null);
		}
	}
}
