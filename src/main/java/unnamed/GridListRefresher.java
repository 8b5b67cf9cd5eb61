/*
 * Applies a loaded page to the grid by merging the result's commodities or images into the view's
 * lists. On a refresh it clears both lists; otherwise it first drops a trailing CommodityExtra or
 * GalleryExtra placeholder. When the page has items, page 1 gets a new ListItemAdapter or
 * GridImageAdapter, and later pages reuse the current adapter and notify it. It ends by clearing
 * the loading flag, passing the result to the activity and dismissing the progress dialog.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.Iterator;

public final class GridListRefresher implements Runnable {
	private CListGridImgTxtView view;

	public GridListRefresher(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The refreshing flag is set by GridImageClickListener; this runnable reads it but does
		// not reset it.
		if (CListGridImgTxtView.isRefreshing(this.view)) {
			CListGridImgTxtView.getCommodityItems(this.view).clear();
			CListGridImgTxtView.getGalleryImages(this.view).clear();
		} else {
			// The size check keeps get(size - 1) from running on an empty list.
			if (CListGridImgTxtView.getCommodityItems(this.view).size() > 0
					&& CListGridImgTxtView.getCommodityItems(this.view).get(
							CListGridImgTxtView.getCommodityItems(this.view).size() - 1) instanceof CommodityExtra) {
				CListGridImgTxtView.getCommodityItems(this.view).remove(
						CListGridImgTxtView.getCommodityItems(this.view).size() - 1);
				// In list mode 1 the adapter is notified at once, so the removed placeholder
				// disappears. The cast assumes the grid currently holds a ListItemAdapter.
				if (CListGridImgTxtView.getListMode(this.view) == 1) {
					ListItemAdapter adapter = (ListItemAdapter) CListGridImgTxtView
							.getGridView(this.view).getAdapter();
					adapter.items = CListGridImgTxtView.getCommodityItems(this.view);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListGridImgTxtView.getGalleryImages(this.view).size() > 0
					&& CListGridImgTxtView.getGalleryImages(this.view).get(
							CListGridImgTxtView.getGalleryImages(this.view).size() - 1) instanceof GalleryExtra) {
				CListGridImgTxtView.getGalleryImages(this.view).remove(
						CListGridImgTxtView.getGalleryImages(this.view).size() - 1);
				if (CListGridImgTxtView.getListMode(this.view) == 1) {
					GridImageAdapter adapter = (GridImageAdapter) CListGridImgTxtView
							.getGridView(this.view).getAdapter();
					adapter.items = CListGridImgTxtView.getGalleryImages(this.view);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// This check runs before the new page is appended, so right after a refresh has cleared
		// both lists it takes the showEmptyPage branch.
		if ((CListGridImgTxtView.getCommodityItems(this.view).size() > 0)
				|| (CListGridImgTxtView.getGalleryImages(this.view).size() > 0)) {
			CListGridImgTxtView.applyPageInfo(this.view, CListGridImgTxtView.getResult(this.view).pageInfo);
		} else {
			this.view.showEmptyPage(CListGridImgTxtView.getResult(this.view).pageInfo);
		}
		// Commodities take priority, and images are merged only when the result has no
		// commodities.
		if (CListGridImgTxtView.getResult(this.view).commodities.size() > 0) {
			Iterator iterator = ((ArrayList<CommodityItem>) CListGridImgTxtView.getResult(this.view).commodities).iterator();
			while (iterator.hasNext()) {
				CommodityItem item = (CommodityItem) iterator
						.next();
				CListGridImgTxtView.getCommodityItems(this.view).add(item);
			}
			// Pages after the first reuse the existing adapter. A failed cast there is swallowed,
			// and then the grid is not updated.
			if (CListGridImgTxtView.getPage(this.view) > 1) {
				try {
					ListItemAdapter adapter = (ListItemAdapter) CListGridImgTxtView.getGridView(this.view).getAdapter();
					adapter.items = CListGridImgTxtView.getCommodityItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// The new adapter reads the commodity list from the view in its constructor, so it
				// must be built after the items are appended above.
				CListGridImgTxtView.getGridView(this.view).setAdapter(
						new ListItemAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
			}
		} else if (CListGridImgTxtView.getResult(this.view).images.size() > 0) {
			Iterator iterator = ((ArrayList<GalleryImage>) CListGridImgTxtView.getResult(this.view).images).iterator();
			while (iterator.hasNext()) {
				GalleryImage image = (GalleryImage) iterator.next();
				CListGridImgTxtView.getGalleryImages(this.view).add(image);
			}
			if (CListGridImgTxtView.getPage(this.view) > 1) {
				try {
					GridImageAdapter adapter = (GridImageAdapter) CListGridImgTxtView.getGridView(this.view).getAdapter();
					adapter.items = CListGridImgTxtView.getGalleryImages(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridImgTxtView.getGridView(this.view).setAdapter(
						new GridImageAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
			}
		}
		// Cleanup runs last, so the progress dialog stays up until the grid has its data.
		CListGridImgTxtView.setLoading(this.view, false);
		CListGridImgTxtView.getActivity(this.view).setListInfo(CListGridImgTxtView.getResult(this.view));
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
	}
}
