/*
 * Runs a background loop that every three seconds clears one dotted gallery's touch flag in the
 * page's shared list and moves it one item, reversing at each end. It reads and flips the
 * scrollForward flag owned by the PointGalleryLayout; unlike GalleryAutoScrollTask the turning
 * point ignores columns.
 */
package unnamed;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * run loops until its thread is interrupted, so this task needs its own thread.
 */
public final class PointGalleryAutoScrollTask implements Runnable {
    private PointGalleryLayout galleryLayout;
    private ArrayList items;
    private ModulePageLayout layout;

    public PointGalleryAutoScrollTask(ModulePageLayout layout, PointGalleryLayout galleryLayout, ArrayList items) {
        this.layout = layout;
        this.galleryLayout = galleryLayout;
        this.items = items;
    }

    public final void run() {
        // Steps the gallery back and forth every three seconds, turning at either end
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
            // The slot at pageIndex was appended by the PointGalleryLayout constructor.
            ModulePageLayout.getTouchStates(this.layout).set(this.galleryLayout.pageIndex, Boolean.valueOf(false));
            // Read before stepping, so the turn is judged on the starting position: with 5 items
            // the flip happens on the step that starts at 4.
            int selectedItemPosition = this.galleryLayout.gallery.getSelectedItemPosition();
            if (this.galleryLayout.scrollForward) {
                this.galleryLayout.gallery.showPrevious();
                // While scrollForward is true the flip comes on the step that starts at position
                // 0.
                if (selectedItemPosition <= 0) {
                    this.galleryLayout.scrollForward = !this.galleryLayout.scrollForward;
                }
            } else {
                this.galleryLayout.gallery.showNext();
                if (selectedItemPosition >= this.items.size() - 1) {
                    this.galleryLayout.scrollForward = !this.galleryLayout.scrollForward;
                }
            }
        }
    }
}
