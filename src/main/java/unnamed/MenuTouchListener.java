/*
 * Gives an option row a dark translucent background while pressed and clears it on release or
 * cancel; moves keep the pressed colour.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Shows an option row pressed while it is touched. */
final class MenuTouchListener implements View.OnTouchListener {
	MenuTouchListener(MenuAdapter adapter, int position) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(0x33000000);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false leaves the event unconsumed, so the row's click listener still gets the
		// tap.
		return false;
	}
}
