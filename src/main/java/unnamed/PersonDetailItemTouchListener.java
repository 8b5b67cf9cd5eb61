package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.R;

/** Highlights a story row while it is pressed; the tap itself goes on to the click listener. */
final class PersonDetailItemTouchListener implements View.OnTouchListener {
	private final PersonDetailListAdapter adapter;

	PersonDetailItemTouchListener(PersonDetailListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.list_row_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.list_row_background));
		}
		return false;
	}
}
