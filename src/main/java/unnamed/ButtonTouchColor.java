/*
 * Gives an ImgTxtButton a pressed look: its "mText" child turns red on finger down and back to
 * black on finger up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.ImgTxtButton;

public final class ButtonTouchColor implements View.OnTouchListener 
{
	public ButtonTouchColor(ImgTxtButton parent) {
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP are matched; every other action leaves the colour as it
		// is.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			((TextView)(v.findViewWithTag("mText"))).setTextColor(v.getResources().getColor(R.color.red));
		}
		else if(event.getAction()==MotionEvent.ACTION_UP)
		{
			((TextView)(v.findViewWithTag("mText"))).setTextColor(v.getResources().getColor(R.color.black));
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still
		// receives the event.
		return false;
	}

}
