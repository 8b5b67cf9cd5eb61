/*
 * Keeps the owner's touch-state flag for one gallery in step with the finger: set on press or
 * move, cleared on release, at the slot given by the GalleryLayout's pageIndex.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
    private GalleryLayout galleryLayout;

    /**
     * The ModulePageLayout argument is unused; the owner comes from the layout.
     */
    GalleryTouchListener(GalleryLayout viewHolder, ModulePageLayout layout) {
        this.galleryLayout = viewHolder;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // CANCEL leaves the flag as it was. Returning false lets the gallery handle the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // The auto-scroll task clears this same slot before each step.
            ModulePageLayout.getTouchStates(this.galleryLayout.owner).set(this.galleryLayout.pageIndex, Boolean.valueOf(true));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ModulePageLayout.getTouchStates(this.galleryLayout.owner).set(this.galleryLayout.pageIndex, Boolean.valueOf(false));
        }
        return false;
    }
}
