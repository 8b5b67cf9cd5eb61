package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.R;

/** Shows a pressed colour on touch down, then restores the cell's background on up or cancel. */
final class ItemTouchListener implements View.OnTouchListener {
	ItemTouchListener(ListItemAdapter adapter) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.list_row_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.list_row_background));
		}
		return false;
	}
}
