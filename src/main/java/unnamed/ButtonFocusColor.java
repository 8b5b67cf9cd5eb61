/*
 * Colours the text child tagged "mText" of an ImgTxtButton red while the button holds focus and
 * black once focus leaves it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.ImgTxtButton;

public final class ButtonFocusColor implements View.OnFocusChangeListener
{
	public ButtonFocusColor(ImgTxtButton parent) {
		
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// findViewWithTag searches v and all its descendants, so the tagged TextView may be v
		// itself or any child.
		if(hasFocus)
		{
			((TextView)(v.findViewWithTag("mText"))).setTextColor(v.getResources().getColor(R.color.red));
		}
		else
		{
			((TextView)(v.findViewWithTag("mText"))).setTextColor(v.getResources().getColor(R.color.black));
		}
	}

}
