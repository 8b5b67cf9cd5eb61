/*
 * Inflates the module list layout into this LinearLayout and exposes its MyListView; the
 * ModulePageLayout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.component.MyListView;

public final class ModuleListPanel extends LinearLayout {
    public MyListView list;

    public ModuleListPanel(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_list, this);
        // Must follow inflate, which creates the list.
        this.list = (MyListView) findViewById(R.id.module_list);
    }
}
