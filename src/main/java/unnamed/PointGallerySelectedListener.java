/*
 * On each selection moves the dot indicator and records in the owner's first-item list whether
 * position 0 is selected, at the PointGalleryLayout's pageIndex slot.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.component.ModulePageLayout;

public final class PointGallerySelectedListener implements AdapterView.OnItemSelectedListener {
    private PointGalleryLayout galleryLayout;
    private ModulePageLayout layout;

    public PointGallerySelectedListener(ModulePageLayout layout, PointGalleryLayout galleryViewHolder) {
        this.layout = layout;
        this.galleryLayout = galleryViewHolder;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The dots follow the gallery, so swipes and auto-scroll steps both update them.
        this.galleryLayout.selectPage(position);
        if (position == 0) {
            ModulePageLayout.getFirstItemStates(this.layout).set(this.galleryLayout.pageIndex, Boolean.valueOf(true));
        } else {
            ModulePageLayout.getFirstItemStates(this.layout).set(this.galleryLayout.pageIndex, Boolean.valueOf(false));
        }
    }

    /**
     * With nothing selected the dots and flag keep their last values.
     */
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
