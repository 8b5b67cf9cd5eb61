/*
 * On click, picks the ItemGroup's first ActionItem flagged selected, or the first one if none is,
 * and passes it to DialogUtil.handleAction with the host context. Several actions also pass an
 * InnerItem wrapping the group; a null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

public final class ModuleCardClickListener implements View.OnClickListener {
    private ItemGroup item;
    private ModulePageLayout layout;

    public ModuleCardClickListener(ModulePageLayout layout, ItemGroup item) {
        this.layout = layout;
        this.item = item;
    }

    public final void onClick(View view) {
        if (this.item.items != null && this.item.items.size() > 0) {
            // Fallback when no action is flagged selected.
            ActionItem actionItem = (ActionItem) this.item.items.get(0);
            for (int i = 0; i < this.item.items.size(); i++) {
                if (((ActionItem) this.item.items.get(i)).selected) {
                    actionItem = (ActionItem) this.item.items.get(i);
                    break;
                }
            }
            // With exactly one action no InnerItem is passed, so only that action is handled.
            if (this.item.items.size() > 1) {
                DialogUtil.handleAction(ModulePageLayout.getHostContext(this.layout), actionItem, new InnerItem(true, null, this.item));
            } else if (this.item.items.size() == 1 && actionItem != null) {
                DialogUtil.handleAction(ModulePageLayout.getHostContext(this.layout), actionItem, null);
            }
        }
    }
}
