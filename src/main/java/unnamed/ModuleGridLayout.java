/*
 * Inflates the module grid layout into this LinearLayout and exposes its MyGridView; the
 * ModulePageLayout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout {
    public MyGridView grid;

    public ModuleGridLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_grid, this);
        // Must follow inflate, which creates the grid.
        this.grid = (MyGridView) findViewById(R.id.module_grid);
    }
}
