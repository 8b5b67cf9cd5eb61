package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.FrameImageView;
import cn.zhui.client2672211.component.ModulePageLayout;

/**
 * Wraps an inflated layout and exposes its frame image view. It inflates the same layout as
 * FrameImageLayout.
 */
public final class FrameImageHolderLayout extends LinearLayout {
    public FrameImageView image;

    public FrameImageHolderLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, 2130903109, this);
        this.image = (FrameImageView) findViewById(2131296550);
    }
}
