/*
 * On click, picks the first selected ActionItem of the group, or the first item when none is
 * selected, and passes it to DialogUtil.handleAction with the page's host context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

public final class PopupChooseClick implements View.OnClickListener {

	private ModulePageLayout layout;
	private ItemGroup group;
	
	public PopupChooseClick(ModulePageLayout parent, ItemGroup parent2) {
		this.layout = parent;
		this.group = parent2;
	}
	
	@Override
	public void onClick(View v) {
		if (group.items == null)
			return;
		if (group.items.size() <= 0)
			return;

		// Item 0 is the fallback, so a group with nothing selected still dispatches its first
		// entry.
		ActionItem item = (ActionItem) group.items.get(0);
		for (int i = 0; i < group.items.size(); i++) {
			if (((ActionItem) group.items.get(i)).selected == true) {
				item = (ActionItem) group.items.get(i);
				break;
			}
		}

		// With several items an InnerItem wrapping the whole group goes along too; a single item
		// is dispatched with no inner item.
		if (group.items.size() > 1) {
			InnerItem inneritem = new InnerItem(true, null, group);
			DialogUtil.handleAction(ModulePageLayout.getHostContext(layout), item, inneritem);
		} else if (group.items.size() == 1 && item != null) {
			DialogUtil.handleAction(ModulePageLayout.getHostContext(layout), item, null);
		}
	}
}
