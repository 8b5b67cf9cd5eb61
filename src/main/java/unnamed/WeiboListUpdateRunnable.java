/*
 * Posted after WeiboLoadRunnable gets a successful page, it merges that page into the list. Mode 1
 * appends to the comment adapter and advances the page id, and mode 2 does the same for the reply
 * adapter and reply page id. It then recomputes the list height. The progress dialog is dismissed
 * whatever the mode or outcome.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboListUpdateRunnable implements Runnable {

	private WeiboLoadRunnable loader;
	
	WeiboListUpdateRunnable(WeiboLoadRunnable loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		switch (WeiboDetailPageView.getMode(loader.view)) {
			case 1:
				// An empty page changes nothing, so the list keeps its trailing row.
				if (WeiboDetailPageView.getLatestResult(loader.view).detail.comments.items
						.size() > 0) {
					try {
						// Drops the adapter's last row, the load-more row, before appending. For
						// example, 10 entries plus load-more, with 10 new ones, become 20 entries,
						// then gain a new load-more row only if another page exists.
						WeiboDetailPageView.getCommentAdapter(loader.view).items.remove(WeiboDetailPageView.getCommentAdapter(loader.view).getCount() - 1);
						for (ResultEntry item : (ArrayList<ResultEntry>) WeiboDetailPageView.getLatestResult(loader.view).detail.comments.items) {
							WeiboDetailPageView.getCommentAdapter(loader.view).items.add(item);
						}
						
						if (WeiboDetailPageView.getLatestResult(loader.view).detail.comments.nextPage != null) {
							WeiboDetailPageView.getCommentAdapter(loader.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(loader.view).getString(R.string.load_more)));
							// The next page is the loaded one plus one, for example 3 becomes 4.
							WeiboDetailPageView.setPageId(loader.view, WeiboDetailPageView.getLatestResult(loader.view).pageInfo.page + 1);
						}
						
						WeiboDetailPageView.getCommentAdapter(loader.view).notifyDataSetChanged();
                        // The list height is recomputed from its children after the adapter
                        // changes.
                        loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
					}
					
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				break;

			case 2:
				if (WeiboDetailPageView.getLatestResult(loader.view).detail.comments.items
						.size() > 0) {
					try {
						// Same merge as mode 1, but on the reply adapter, with the reply page id
						// advanced.
						WeiboDetailPageView.getReplyAdapter(loader.view).items.remove(WeiboDetailPageView.getReplyAdapter(loader.view).getCount() - 1);
						for (ResultEntry item : (ArrayList<ResultEntry>) WeiboDetailPageView.getLatestResult(loader.view).detail.comments.items) {
							WeiboDetailPageView.getReplyAdapter(loader.view).items.add(item);
						}
						
						if (WeiboDetailPageView.getLatestResult(loader.view).detail.comments.nextPage != null) {
							WeiboDetailPageView.getReplyAdapter(loader.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(loader.view).getString(R.string.load_more)));
							WeiboDetailPageView.setReplyPageId(loader.view, WeiboDetailPageView.getLatestResult(loader.view).pageInfo.page + 1);
						}
						
						WeiboDetailPageView.getReplyAdapter(loader.view).notifyDataSetChanged();
                        loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
					}
					
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				break;
				
			default:
				break;
		}
		
		// Runs for every mode, including unhandled ones, and ends the progress shown for the load.
		WeiboDetailPageView.getProgressDialog(loader.view).dismiss();
	}
	
}
