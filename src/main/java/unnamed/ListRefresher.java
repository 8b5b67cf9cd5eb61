/*
 * Applies a loaded page result to the list. It hides the footer, then either empties the stored
 * lists on refresh or rebinds the adapter when the last result was a single page ending in an
 * extra row. It then shows the page info, or the empty page when nothing is stored. New
 * commodities are appended, or gallery images when there are no commodities. Page one gets a new
 * adapter, and later pages update the adapter already on the list. It finally clears the loading
 * flag and gives the result to the activity.
 */
package unnamed;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import cn.zhui.client2672211.view.CListView;

import java.util.Iterator;

public final class ListRefresher implements Runnable {
	private CListView listView;

	public ListRefresher(CListView refresh) {
		this.listView = refresh;
	}

	@Override
	public final void run() {
		// ScrollLoadListener shows the footer when it asks for another page, so the footer is
		// hidden here on every result.
		CListView.getFooterView(this.listView).setVisibility(View.GONE);
		// A refresh replaces the list, so both stored lists are emptied before this result's rows
		// are appended below.
		if (CListView.isRefreshing(this.listView)) {
			CListView.getCommodityItems(this.listView).clear();
			CListView.getGalleryImages(this.listView).clear();
		} else {
			// This applies only when the stored list ends in a CommodityExtra row and there is one
			// page. The list's current adapter is then kept as the list adapter and gets the
			// stored items again.
			if (CListView.getCommodityItems(this.listView).size() > 0
					&& (CListView.getCommodityItems(this.listView).get(CListView.getCommodityItems(listView).size() - 1) instanceof CommodityExtra)
					&& CListView.getPageCount(listView) == 1) {
				CListView.setListAdapter(this.listView, (ListAdapter) CListView
						.getListView(this.listView).getAdapter());
				CListView.getListAdapter(this.listView).items = CListView.getCommodityItems(this.listView);
				CListView.getListAdapter(this.listView).notifyDataSetChanged();
			}
			// This is the same case for gallery rows ending in GalleryExtra. The list's adapter is
			// cast straight to MessageAdapter.
			if (CListView.getGalleryImages(this.listView).size() > 0
					&& (CListView.getGalleryImages(this.listView).get(CListView.getGalleryImages(listView).size() - 1) instanceof GalleryExtra)
					&& CListView.getPageCount(listView) == 1) {
				MessageAdapter adapter = (MessageAdapter) CListView.getListView(
						this.listView).getAdapter();
				adapter.items = CListView.getGalleryImages(this.listView);
				adapter.notifyDataSetChanged();
			}
		}
		if (CListView.getCommodityItems(this.listView).size() > 0
				|| CListView.getGalleryImages(this.listView).size() > 0) {
			CListView.applyPageInfo(this.listView, CListView.getResult(this.listView).pageInfo);
		}
		else
			listView.showEmptyPage(CListView.getResult(this.listView).pageInfo);
		// Commodities take precedence, and gallery images are used only when the result has no
		// commodities.
		if (CListView.getResult(listView).commodities.size() > 0) {
			Iterator item = CListView.getResult(listView).commodities.iterator();
			while (item.hasNext())
				CListView.getCommodityItems(listView).add((CommodityItem) item.next());

			// Later pages reuse the adapter already on the list. If the cast or the update throws,
			// the exception is swallowed and the list stays as it was.
			if (CListView.getPage(this.listView) > 1) {
				try {
					// The list's own adapter is set again where a failed page left its message row.
					if (((HeaderViewListAdapter) CListView.getListView(this.listView).getAdapter()).getWrappedAdapter() != CListView.getListAdapter(this.listView))
						CListView.getListView(this.listView).setAdapter(CListView.getListAdapter(this.listView));
					// The adapter shares the stored list, so rows from earlier pages stay and a
					// notify is enough to redraw them.
					CListView.getListAdapter(this.listView).items = CListView
							.getCommodityItems(this.listView);
					CListView.getListAdapter(this.listView).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page one builds a new ListAdapter over the stored list and keeps it on the list
				// view for later pages to reuse.
				CListView.setListAdapter(this.listView, new ListAdapter(this.listView,
						CListView.getActivity(this.listView), CListView
								.getItemStyle(this.listView), CListView
								.getCommodityItems(this.listView)));
				CListView.getListView(this.listView).setAdapter(
						CListView.getListAdapter(this.listView));
			}
		} else if (CListView.getResult(listView).images.size() > 0) {
			Iterator gallery = CListView.getResult(listView).images.iterator();
			while (gallery.hasNext())
				CListView.getGalleryImages(listView).add((GalleryImage) gallery.next());
			// Gallery pages after the first take the list's adapter as a MessageAdapter, and any
			// failure is swallowed.
			if (CListView.getPage(this.listView) > 1) {
				try {
					MessageAdapter adapter2 = (MessageAdapter) CListView.getListView(
							this.listView).getAdapter();
					adapter2.items = CListView.getGalleryImages(this.listView);
					adapter2.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else
				CListView.getListView(this.listView).setAdapter(
						new MessageAdapter(this.listView,
								CListView.getActivity(this.listView), CListView
										.getItemStyle(this.listView), CListView
										.getGalleryImages(this.listView)));
		}
		// Loading is cleared only after the rows are in place, because ScrollLoadListener will not
		// request another page while it is set.
		CListView.setLoading(this.listView, false);
		CListView.getActivity(this.listView).setListInfo(CListView.getResult(this.listView));
	}
}
