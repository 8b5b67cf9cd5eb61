/*
 * Inflates a gallery, shows its dot indicator and hides its hint, then registers with the owning
 * ModulePageLayout by appending a touch flag (false) and a first-item flag (true) to its shared
 * lists. The index of those entries becomes pageIndex, used by the touch and selection listeners
 * and the auto-scroll task to write their own slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.component.MyGallery;
import cn.zhui.client2672211.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout {
    public MyGallery gallery;
    private RelativeLayout hintLayout;
    int pageIndex;
    final ModulePageLayout owner;
    public PointPageView pointPage;
    /**
     * Starts true, so the auto-scroll task's first steps go backward with showPrevious.
     */
    boolean scrollForward = true;

    public PointGalleryLayout(ModulePageLayout layout, Context context) {
        super(context);
        this.owner = layout;
        inflate(context, R.layout.module_gallery, this);
        this.gallery = (MyGallery) findViewById(R.id.module_gallery);
        this.hintLayout = (RelativeLayout) findViewById(R.id.gallery_hint);
        this.pointPage = (PointPageView) findViewById(R.id.gallery_points);
        // Dots are shown and the hint is hidden.
        this.pointPage.setVisibility(View.VISIBLE);
        this.hintLayout.setVisibility(View.GONE);
        this.gallery.setSpacing(-1);
        ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
        ModulePageLayout.getFirstItemStates(layout).add(Boolean.valueOf(true));
        // Taken after the add, so size() - 1 is the slot just appended; both lists must grow
        // together for the index to fit each.
        this.pageIndex = ModulePageLayout.getTouchStates(layout).size() - 1;
        this.gallery.setOnTouchListener(new PointGalleryTouchListener(this, layout));
    }

    /**
     * Moves the dot indicator to the given position; PointGallerySelectedListener calls it on each
     * selection.
     */
    public final void selectPage(int position) {
        this.pointPage.setPageIndex(position);
    }
}
