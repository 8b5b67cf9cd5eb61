/*
 * Runs the action of a tapped gallery item. It reads the item at the clicked position from the
 * gallery's shared list and passes one of its actions to DialogUtil.handleAction along with the
 * gallery's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryCommodityClickListener implements AdapterView.OnItemClickListener {
    private CListGalleryView gallery;
    
    public GalleryCommodityClickListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty list or a position past the end is ignored.
        if ((CListGalleryView.getItems(this.gallery).size() <= 0) || (CListGalleryView.getItems(this.gallery).size() <= position)) {
        	return;
        }
        
        CommodityItem item = (CommodityItem) CListGalleryView.getItems(this.gallery).get(position);
        
        // Items without actions do nothing.
        if ((item.actions == null) || (item.actions.size() <= 0)) {
            return;
        }
        
        // The first action is the default, but the first one marked selected wins. For example,
        // with actions [A, B(selected), C(selected)], B is handled.
        ActionItem action = (ActionItem) item.actions.get(0);
        for (int i2 = 0; i2 < item.actions.size(); i2++) {
            if (((ActionItem) item.actions.get(i2)).selected) {
                action = (ActionItem) item.actions.get(i2);
                break;
            }
        }
        
        if (action != null) {
            DialogUtil.handleAction(CListGalleryView.getActivity(this.gallery), action, null);
        }
    }
}
