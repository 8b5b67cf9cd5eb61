/*
 * Handles a tap on a list row by taking the ItemGroup at the tapped position and dispatching one
 * of its ActionItems through DialogUtil.handleAction with the owner's host context. The first
 * action flagged selected wins, otherwise the first one; several actions add an InnerItem wrapping
 * the group, a single action passes null, and a group with a null or empty action list is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListClickListener implements AdapterView.OnItemClickListener {
    private ArrayList items;
    private ModulePageLayout layout;

    public ModuleListClickListener(ModulePageLayout pageLayout, ArrayList items) {
        this.layout = pageLayout;
        this.items = items;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position indexes this list directly, so it must hold the same items in the same order as
        // the adapter showing them.
        if (((ItemGroup) this.items.get(position)).items != null && ((ItemGroup) this.items.get(position)).items.size() > 0) {
            ItemGroup itemGroup = (ItemGroup) this.items.get(position);
            ActionItem actionItem = (ActionItem) itemGroup.items.get(0);
            // The loop stops at the first selected action, e.g. flags false, true, true pick index
            // 1.
            for (int i = 0; i < itemGroup.items.size(); i++) {
                if (((ActionItem) itemGroup.items.get(i)).selected) {
                    actionItem = (ActionItem) itemGroup.items.get(i);
                    break;
                }
            }
            if (itemGroup.items.size() > 1) {
                DialogUtil.handleAction(ModulePageLayout.getHostContext(this.layout), actionItem, new InnerItem(true, null, itemGroup));
            } else if (itemGroup.items.size() == 1 && actionItem != null) {
                DialogUtil.handleAction(ModulePageLayout.getHostContext(this.layout), actionItem, null);
            }
        }
    }
}
