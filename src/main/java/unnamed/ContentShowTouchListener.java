/*
 * Touch handler for the content WebView. For actions whose innerType is not 1, any touch hides the
 * toolbar and shows the menu and back buttons. It also records horizontal finger positions on the
 * view to decide whether the activity's popup takes touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {

	private ContentShowView contentView = null;
	private ActionItem action = null;
	
	public ContentShowTouchListener(ContentShowView contentShowView, ActionItem actionItem){
		this.contentView = contentShowView;
		this.action = actionItem;
	}
	
	@Override
	public final boolean onTouch(final View paramView, final MotionEvent paramMotionEvent) {
		if(action.innerType != 1){
			contentView.toolbar.setVisibility(View.GONE);
			contentView.menu.setVisibility(View.VISIBLE);
			contentView.goback.setVisibility(View.VISIBLE);
		}
		
		switch (paramMotionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// x1 holds the press position that later move events are compared against.
				contentView.x1 = paramMotionEvent.getX();
				if (!paramView.hasFocus()) {
				paramView.requestFocus();
			}
			break;
			case MotionEvent.ACTION_MOVE:
				contentView.x2 = paramMotionEvent.getX();
				// A negative difference means the finger moved right. For example, x1=100 and
				// x2=140 gives -40, which at scrollX 0 turns the popup's touch handling on.
				if ((paramView.getScrollX() == 0) && (contentView.x1 - contentView.x2 < 0)) {
					// 处于WebView最左边且向右滑动时，交予BaseActivity进行处理
					contentView.context.popup.setTouchable(true);
				}else{
					contentView.context.popup.setTouchable(false);
				}
			break;
			case MotionEvent.ACTION_UP:
				if (!paramView.hasFocus()) {
					paramView.requestFocus();
				}
			break;
			default:
			break;
		}
		// Returning false leaves the event to the WebView, so scrolling and link taps still work.
		return false;
	}
}
