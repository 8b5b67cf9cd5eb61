/*
 * Records in the owner's first-item list whether the gallery's selected position is 0, writing the
 * slot at the GalleryLayout's pageIndex.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.component.ModulePageLayout;

final class GallerySelectedListener implements AdapterView.OnItemSelectedListener {
    private GalleryLayout galleryLayout;

    /**
     * The ModulePageLayout argument is ignored; the owner is reached through the layout's owner
     * field.
     */
    GallerySelectedListener(GalleryLayout viewHolder, ModulePageLayout layout) {
        this.galleryLayout = viewHolder;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        if (position == 0) {
            ModulePageLayout.getFirstItemStates(this.galleryLayout.owner).set(this.galleryLayout.pageIndex, Boolean.valueOf(true));
        } else {
            ModulePageLayout.getFirstItemStates(this.galleryLayout.owner).set(this.galleryLayout.pageIndex, Boolean.valueOf(false));
        }
    }

    /**
     * With nothing selected the stored flag keeps its last value.
     */
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
