package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.component.ModulePageLayout;

/**
 * Marks the point gallery page as touched while a finger is down or moving.
 */
final class PointGalleryTouchListener implements View.OnTouchListener {
    private PointGalleryLayout galleryLayout;

    PointGalleryTouchListener(PointGalleryLayout galleryLayout, ModulePageLayout layout) {
        this.galleryLayout = galleryLayout;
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
