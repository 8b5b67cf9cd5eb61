package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

/**
 * Marks the gallery page as touched while a finger is down or moving.
 */
final class GalleryTouchListener implements View.OnTouchListener {
    private GalleryLayout galleryLayout;

    GalleryTouchListener(GalleryLayout viewHolder, ModulePageLayout layout) {
        this.galleryLayout = viewHolder;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Actions 0, 2 and 1 are DOWN, MOVE and UP. CANCEL leaves the flag as it was. Returning
        // false lets the gallery handle the event.
        if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
            ModulePageLayout.getTouchStates(this.galleryLayout.owner).set(this.galleryLayout.pageIndex, Boolean.valueOf(true));
        } else if (motionEvent.getAction() == 1) {
            ModulePageLayout.getTouchStates(this.galleryLayout.owner).set(this.galleryLayout.pageIndex, Boolean.valueOf(false));
        }
        return false;
    }
}
