/*
 * Merges a fetched page, read through CListGalleryView.getResult, into the gallery's two shared
 * lists and rebinds the grid. On refresh both lists are cleared; on append, a trailing placeholder
 * entry is dropped first. It then either applies the page info or shows the empty page. Next it
 * appends the result's commodities, or its images when there are no commodities. For page 1 it
 * sets a new adapter, and for later pages it updates the existing one. Finally it hands the result
 * to the activity and clears the loading flag. A result must already be stored before it runs.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryLoadRunnable implements Runnable {
    private CListGalleryView gallery;
    
    public GalleryLoadRunnable(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }
    
    @Override
    public final void run() {
    	//如果是刷新就清空所有相关的list
    	if(CListGalleryView.isRefreshing(gallery)){
    		CListGalleryView.getItems(this.gallery).clear();
    		CListGalleryView.getImageItems(gallery).clear();
    	}else{
    		// When appending, a trailing CommodityExtra entry is removed before new
    		// commodities are added.
    		if ((CListGalleryView.getItems(this.gallery).size() > 0) && (CListGalleryView.getItems(this.gallery).get(CListGalleryView.getItems(this.gallery).size() - 1) instanceof CommodityExtra)) {
                CListGalleryView.getItems(this.gallery).remove(CListGalleryView.getItems(this.gallery).size() - 1);
                
                // With a single page, the adapter is pointed at the trimmed list at once, so the
                // removed entry leaves the grid.
                if (CListGalleryView.getPageCount(this.gallery) == 1) {
                    GalleryBannerAdapter adapter = (GalleryBannerAdapter) CListGalleryView.getGridView(gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            
            // The image list gets the same treatment, with a trailing GalleryExtra entry.
            if ((CListGalleryView.getImageItems(gallery).size() > 0) && (CListGalleryView.getImageItems(this.gallery).get(CListGalleryView.getImageItems(this.gallery).size() - 1) instanceof GalleryExtra)) {
            	CListGalleryView.getImageItems(this.gallery).remove(CListGalleryView.getImageItems(this.gallery).size() - 1);
                if (CListGalleryView.getPageCount(this.gallery) == 1) {
                    GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGridView(gallery).getAdapter();
                    adapter.items = CListGalleryView.getImageItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
    	}
    	
    	//如果列表为空
        if ((CListGalleryView.getItems(this.gallery).size() > 0) || (CListGalleryView.getImageItems(this.gallery).size() > 0)) {
        	// This check runs before this page's entries are added below, so it sees the lists as
        	// they stand after clearing or trimming.
        	CListGalleryView.applyPageInfo(gallery, CListGalleryView.getResult(this.gallery).pageInfo);
        } else {
            gallery.showEmptyPage(CListGalleryView.getResult(this.gallery).pageInfo);
        }
        
        //更新大图轮播列表
        if (CListGalleryView.getResult(gallery).commodities.size() > 0) {
        	for (CommodityItem commodity : (ArrayList<CommodityItem>) CListGalleryView.getResult(gallery).commodities) {
                CListGalleryView.getItems(this.gallery).add(commodity);
            }
            
            int pageCount = CListGalleryView.getResult(gallery).pageInfo.pageCount;
            CListGalleryView.getPage(gallery);
            // Page 1 gets a fresh adapter built from the shared list. Later pages point the
            // existing adapter at that list and notify it. Any exception there is ignored, such as
            // the adapter not being the expected type.
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                	GalleryBannerAdapter adapter = (GalleryBannerAdapter) CListGalleryView.getGridView(gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
            	CListGalleryView.getGridView(gallery).setAdapter(new GalleryBannerAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        } else if (CListGalleryView.getResult(gallery).images.size() > 0) {
        	//更新图片列表
        	for (GalleryImage image : (ArrayList<GalleryImage>) CListGalleryView.getResult(gallery).images) {
        		CListGalleryView.getImageItems(this.gallery).add(image);
            }
        	
        	int pageCount = CListGalleryView.getResult(gallery).pageInfo.pageCount;
            CListGalleryView.getPage(gallery);
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                	GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGridView(gallery).getAdapter();
                    adapter.items = CListGalleryView.getImageItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
            	// As in the commodity branch, the new GalleryImageAdapter is built from the
            	// gallery, not from the list passed here.
            	CListGalleryView.getGridView(gallery).setAdapter(new GalleryImageAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        
        // Loading is cleared only at the end, after the adapter is updated, so the selection
        // listener cannot start another page meanwhile.
        CListGalleryView.getActivity(gallery).setListInfo(CListGalleryView.getResult(gallery));
        CListGalleryView.setLoading(gallery, false);
        
    }
}
