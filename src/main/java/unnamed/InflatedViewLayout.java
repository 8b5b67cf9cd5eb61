/*
 * Inflates a layout found by name and sizes it to the content width, height five eighths of it,
 * e.g. 800 gives 500.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.ModulePageLayout;

public final class InflatedViewLayout extends LinearLayout {
    public View view;

    public InflatedViewLayout(ModulePageLayout layout, Context context, String viewName) {
        super(context);
        // With a root given, View.inflate returns that root, so view is this layout itself.
        this.view = View.inflate(context, DensityUtil.getLayoutId(context, viewName), this);
        this.view.setLayoutParams(new LayoutParams(ModulePageLayout.getContentWidth(layout), (ModulePageLayout.getContentWidth(layout) * 5) / 8));
    }
}
