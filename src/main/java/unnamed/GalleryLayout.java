/*
 * Inflates a gallery with its hint hidden and registers it with the owning ModulePageLayout by
 * appending a touch flag (false) and a first-item flag (true) to its shared lists. The index of
 * those entries becomes pageIndex, which the touch and selection listeners and the auto-scroll
 * task use to write their own slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
    public MyGallery gallery;
    private RelativeLayout hintLayout;
    int pageIndex;
    final ModulePageLayout owner;
    /**
     * Starts true, so the auto-scroll task's first steps go backward with showPrevious.
     */
    boolean scrollForward = true;

    public GalleryLayout(ModulePageLayout layout, Context context) {
        super(context);
        this.owner = layout;
        inflate(context, R.layout.module_gallery, this);
        this.gallery = (MyGallery) findViewById(R.id.module_gallery);
        this.hintLayout = (RelativeLayout) findViewById(R.id.gallery_hint);
        this.hintLayout.setVisibility(View.GONE);
        this.gallery.setSpacing(-1);
        ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
        ModulePageLayout.getFirstItemStates(layout).add(Boolean.valueOf(true));
        // Taken after the add, so size() - 1 is the slot just appended; both lists must grow
        // together for the index to fit each.
        this.pageIndex = ModulePageLayout.getTouchStates(layout).size() - 1;
        this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
        this.gallery.setOnItemSelectedListener(new GallerySelectedListener(this, layout));
    }
}
