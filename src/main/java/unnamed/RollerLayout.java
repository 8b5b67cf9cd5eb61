/*
 * Inflates the module roller layout into this LinearLayout and exposes its MyRoller; the
 * ModulePageLayout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.component.MyRoller;

public final class RollerLayout extends LinearLayout {
    public MyRoller roller;

    public RollerLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_roller, this);
        // Must follow inflate, which creates the roller.
        this.roller = (MyRoller) findViewById(R.id.module_roller);
    }
}
