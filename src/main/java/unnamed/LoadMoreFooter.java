/*
 * Footer view for an XListView that inflates the pull_list_more layout. setState switches the hint
 * icon and status text between load-more states, while the margin and height methods resize the
 * inner content block without touching those views' visibility.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.XListView;

public final class LoadMoreFooter extends LinearLayout {

	private Context              context;
	private View                 contentLayout, hintIcon;
	private TextView             statusText;
	
	public LoadMoreFooter(XListView parent, Context context) {
		super(context);

		this.context = context;
		// Inflated with a null root, so the layout's root gets the FILL_PARENT by WRAP_CONTENT
		// params set right after it is added.
		LinearLayout footer = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.pull_list_more, null); 
		this.addView(footer);	
		footer.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentLayout = footer.findViewById(R.id.pull_more_content);
		hintIcon = footer.findViewById(R.id.pull_more_hint_icon);
		statusText = (TextView) footer.findViewById(R.id.pull_more_status);
	}

	public final void setState(int state)  {
		// Both views start each call as INVISIBLE, which still reserves their space, so every
		// state begins from the same baseline.
		statusText.setVisibility(View.INVISIBLE);
		hintIcon.setVisibility(View.INVISIBLE);

		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.pullListHint8);
		} else if (state == 2) {
			// State 2 sets no text, so the status keeps whatever text the previous state left.
			hintIcon.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			// State 0 uses GONE, so neither view takes any room.
			statusText.setVisibility(View.GONE);
			hintIcon.setVisibility(View.GONE);
		} else {
			// Any state other than 0, 1 or 2 shows the pullListHint7 text.
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.pullListHint7);
		}
	}
	
	public final void setBottomMargin(int height) {
      // Negative heights are ignored and the previous margin stays.
      if (height >= 0) {
          // LayoutParams here is LinearLayout.LayoutParams, so the content block's parent must be
          // a LinearLayout for this cast to hold.
          LayoutParams lp = (LayoutParams)contentLayout.getLayoutParams();
          lp.bottomMargin = height;
          contentLayout.setLayoutParams(lp);
      }
  }
	
	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentLayout.getLayoutParams();
		return lp.bottomMargin;
	}
	
	public final void hideContent() {
		LayoutParams lp = (LayoutParams)contentLayout.getLayoutParams();
		// Height 0 collapses the block while its children keep their visibility; showContent
		// restores WRAP_CONTENT.
		lp.height = 0;
		contentLayout.setLayoutParams(lp);
	}

	public final void showContent() {
		LayoutParams lp = (LayoutParams)contentLayout.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentLayout.setLayoutParams(lp);
	}
}
