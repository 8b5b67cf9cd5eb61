package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.component.MyRoller;

/**
 * Wraps an inflated layout and exposes the roller view found in it.
 */
public final class RollerLayout extends LinearLayout {
    public MyRoller roller;

    public RollerLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, 2130903111, this);
        this.roller = (MyRoller) findViewById(2131296552);
    }
}
