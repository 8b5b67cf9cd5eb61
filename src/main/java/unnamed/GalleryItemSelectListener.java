/*
 * Reacts to selection changes in the gallery. It toggles whether the activity's popup is touchable
 * and starts the next page load once the last loaded item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;
    private ListResult listInfo;
    
    public GalleryItemSelectListener(CListGalleryView gallery2, ListResult listInfo) {
        this.gallery = gallery2;
        this.listInfo = listInfo;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The popup is touchable only while the first item is selected.
        if (position == 0) {
            CListGalleryView.getActivity(this.gallery).popup.setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.gallery).popup.setTouchable(false);
        }
        // Each page is taken to hold as many items as this result. With 10 commodities on page 2,
        // selecting position 19 loads page 3, if more pages exist.
        if ((listInfo.commodities.size() * CListGalleryView.getPage(this.gallery) - 1 == position) && (CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery))) {
        	// The loading flag prevents a second fetch while one is running. Clearing refreshing
        	// makes GalleryLoadRunnable append the new page instead of clearing the lists.
        	if(!CListGalleryView.isLoading(this.gallery)){
        		CListGalleryView.setRefreshing(gallery, false);
        		CListGalleryView.nextPage(gallery);
        		new Thread(CListGalleryView.getLoader(this.gallery)).start();
        	}
        }
    }
    
    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
