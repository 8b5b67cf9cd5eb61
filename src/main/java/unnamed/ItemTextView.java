/*
 * Builds one text cell of a module page from the page_item_text layout, then sizes, colours and
 * aligns its FrameTextView from an ItemStyle and the selected flag.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.FrameTextView;
import cn.zhui.client2672211.component.ModulePageLayout;

public final class ItemTextView extends LinearLayout {

	public FrameTextView itemText;
	
	public ItemTextView(ModulePageLayout owner, Context context, ItemStyle style, boolean selected) {
		super(context);
		inflate(context, R.layout.page_item_text, this);
		
		itemText = (FrameTextView) findViewById(R.id.page_item_text);
		if (style.columns > 0 && style.maxLines > 1) {
			// Splits the page's inner width minus 20 over the columns, less 3 per cell; e.g. inner
			// width 320 with 3 columns gives 300 / 3 - 3 = 97.
			itemText.getLayoutParams().width = (ModulePageLayout.getInnerWidth(owner) - 20) / style.columns - 3;
			// Only maxLines 3 forces a single line; other values above 1 keep the resized cell
			// multi-line.
			if (style.maxLines == 3)
				itemText.setSingleLine(true);
		}

		// Style mode 1 is passed for a selected cell and 2 otherwise, along with the page spacing.
		itemText.setStyle(style, selected ? 1 : 2, ModulePageLayout.getSpacing(owner));
		
		if (selected) 
			itemText.setTextColor(style.selectedTextColor);
		else
			itemText.setTextColor(style.textColor);
		itemText.setTextSize(15);
		itemText.setPadding(10, 10, 10, 10);

		// Codes 1, 2 and 3 give centre, left and right alignment, vertically centred; any other
		// code keeps the layout's gravity.
		switch (style.gravity) 
		{
		case 1:
			itemText.setGravity(Gravity.CENTER);
			break;
		case 2:
			itemText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:
			itemText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
	}

}
