/*
 * Handles what=1 ticks for a rolling module page: it refills the roller's front and back
 * containers with adapter views for the current and next item and advances the page index,
 * wrapping to the start.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

public final class PageUpdateHandler extends Handler {
	private ModulePageLayout layout;
	private int length;
	
	private RollerLayout holder;
	private ItemStyle style;
	private ModuleItemAdapter adapter;
	private View view;
	
	public PageUpdateHandler(ModulePageLayout layout, int len, RollerLayout rollerLayout, ItemStyle style, ModuleItemAdapter adapter, View view) {
		this.layout = layout;
		this.length = len;
		
		this.holder = rollerLayout;
		this.style = style;
		this.adapter = adapter;
		this.view = null;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			if (length > 1) {
				// The roller's animation is chosen from style.maxLines before its containers are
				// refilled.
				holder.roller.setAnimation(style.maxLines);
				// Both containers are cleared first so each holds exactly one child after the
				// tick.
				holder.roller.front.removeAllViews();
				holder.roller.back.removeAllViews();
				// e.g. length 3 and current page 2 gives front item 2, back item 0, and the page
				// resets to 0; at page 0 it gives front 0, back 1, and the page becomes 1.
				if (ModulePageLayout.getCurrentPage(layout) + 1 >= length) {
					holder.roller.front.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout), view, null));
					holder.roller.back.addView(adapter.getView(0, view, null));
					ModulePageLayout.setCurrentPage(layout, 0);
				} else { 
					holder.roller.front.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout), view, null));
					holder.roller.back.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout) + 1, view, null));
					ModulePageLayout.incrementPage(layout);
				}
			}
			else {
				// With a single item only the front is refreshed; no animation is set and the page
				// index stays the same.
				holder.roller.front.removeAllViews();
				holder.roller.front.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout), view, null));
			}
		}
	}
}
