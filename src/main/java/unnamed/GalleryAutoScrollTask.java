/*
 * Runs a background loop that every three seconds clears one gallery's flag in the page's shared
 * touch-state list and moves that gallery one item, reversing at each end. It reads and flips the
 * scrollForward flag owned by the GalleryLayout, so the holder must already have claimed its
 * pageIndex slot.
 */
package unnamed;

import cn.zhui.client2672211.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * run loops until its thread is interrupted, so this task needs its own thread.
 */
public final class GalleryAutoScrollTask implements Runnable {
    private GalleryLayout holder;
    private ArrayList items;
    private ModulePageLayout layout;
    private ItemStyle settings;

    public GalleryAutoScrollTask(ModulePageLayout layout, GalleryLayout viewHolder, ArrayList items, ItemStyle settings) {
        this.layout = layout;
        this.holder = viewHolder;
        this.items = items;
        this.settings = settings;
    }

    public final void run() {
        // Steps the gallery back and forth every three seconds, turning at either end
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
            // The slot at pageIndex was appended by the GalleryLayout constructor.
            ModulePageLayout.getTouchStates(this.layout).set(this.holder.pageIndex, Boolean.valueOf(false));
            // While scrollForward is true the gallery steps back with showPrevious until the
            // position after the step is 0.
            if (this.holder.scrollForward) {
                this.holder.gallery.showPrevious();
                if (this.holder.gallery.getSelectedItemPosition() <= 0) {
                    this.holder.scrollForward = !this.holder.scrollForward;
                }
            } else {
                this.holder.gallery.showNext();
                // The far turning point is pulled back by the column count when there is more than
                // one column, e.g. 10 items and 3 columns turn at 10 - 1 - 3 = 6; one column turns
                // at 9.
                if (this.holder.gallery.getSelectedItemPosition() >= ((this.items.size() - 1) - (this.settings.columns > 1 ? this.settings.columns : 0))) {
                    this.holder.scrollForward = !this.holder.scrollForward;
                }
            }
        }
    }
}
