/*
 * Lets the user drag a view vertically in the HTML-mode activity, moving the bottom bar with it. A
 * release without a drag acts as a back action: the web view goes back if it can, and otherwise an
 * exit confirmation dialog appears. The touch state lives in the activity behind static accessors:
 * the last raw Y, whether a touch is down, and whether it became a drag.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.HtmlModeActivity;

final class HtmlModeTouchListener implements View.OnTouchListener {
	
	final HtmlModeHolder holder;
	
	HtmlModeTouchListener(HtmlModeHolder holder_) {
		holder = holder_;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:{
				HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
				HtmlModeActivity.setTouchDown(holder.host.activity, true);
				HtmlModeActivity.setDragged(holder.host.activity, false);
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// This is the offset since the last accepted position. lastTouchY only moves when
				// a move is applied, so small moves add up until they pass the 5-pixel threshold.
				int localY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(holder.host.activity);
				int left = v.getLeft(), barLeft = HtmlModeActivity.getBottomBar(holder.host.activity).getLeft();
				int y = 0;
				int right = v.getRight(), barRight = HtmlModeActivity.getBottomBar(holder.host.activity).getRight();
				int bottom = 0;

				y = v.getTop() + localY;
				bottom = v.getBottom() + localY;

				if (HtmlModeActivity.isTouchDown(holder.host.activity)
					&& (Math.abs(y-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)) {
					// The top is clamped to 0 and the bottom to maxBottom, and the height is kept.
					// For example, height 60, maxBottom 400 and a computed bottom of 420 give
					// bottom 400 and top 340.
					if (y <0) {
						y = 0;
						bottom = y + v.getHeight();
					}
					if (bottom > HtmlModeActivity.getMaxBottom(holder.host.activity)) {
						bottom = HtmlModeActivity.getMaxBottom(holder.host.activity);
						y = bottom - v.getHeight();
					}
					
					v.layout(left, y, right, bottom);
					
					HtmlModeActivity.getBottomBar(holder.host.activity).layout(barLeft, y, barRight, bottom);
					HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
					HtmlModeActivity.setDragged(holder.host.activity, true);
				}
				break;
			}
			case MotionEvent.ACTION_UP:{
				if (HtmlModeActivity.isDragged(holder.host.activity)) {
					HtmlModeActivity.setTouchDown(holder.host.activity, false);
				} else {
					if (holder.host.activity.webView.canGoBack()) {
						holder.host.activity.webView.goBack();
						// Returning true consumes the release here; every other path returns
						// false, so the event keeps going.
						return true;
					} else {
						AlertDialog.Builder dialog = 
							new AlertDialog.Builder(holder.host.activity).setIcon(R.drawable.global_error)
							.setTitle(R.string.global_error).setMessage(R.string.exit_confirm)
							.setPositiveButton(R.string.ok, new ExitDialogClickListener(this))
							.setNegativeButton(R.string.cancel, new ExitCancelClickListener(this));
						dialog.show();

					}
				}
				break;
			}
		}
		return false;
	}
}
