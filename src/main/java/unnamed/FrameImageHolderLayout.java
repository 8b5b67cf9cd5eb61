/*
 * Inflates the frame image layout into this LinearLayout and exposes its FrameImageView as a
 * public field; the ModulePageLayout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2672211.component.FrameImageView;
import cn.zhui.client2672211.component.ModulePageLayout;

public final class FrameImageHolderLayout extends LinearLayout {
    public FrameImageView image;

    public FrameImageHolderLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.frame_image_layout, this);
        // The lookup searches the children just inflated, so it must follow inflate.
        this.image = (FrameImageView) findViewById(R.id.frame_image);
    }
}
