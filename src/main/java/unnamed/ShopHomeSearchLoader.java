/*
 * Background search for the shop home view. It requests one page of items for a category, tag and
 * keywords, merges the result into the view's state, and posts a success, failure or error task to
 * the view's handler. On success it writes the accumulated item list, the arranged search items,
 * the totals and the list's allLoaded flag before the success task is posted.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ShopHomeSearchLoader
	implements Runnable
{
	final WeShopShopHomeView view;
	private long categoryId;
	private String tag;
	private String keywords;

	public ShopHomeSearchLoader(WeShopShopHomeView paramWeShopShopHomeView, long categoryId, String tag, String keywords)
	{
		this.view = paramWeShopShopHomeView;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keywords = keywords;
	}

	public final void run()
	{
		try
		{
			BaseActivity localBaseActivity = WeShopShopHomeView.getActivity(this.view);
			// Keywords are URL-encoded, but the tag is inserted as given. The page size is fixed
			// at 20, and the page number comes from the view.
			String url = UrlConfig.getServerUrl(localBaseActivity, "") + "/weshop/shop/WsSearchItems." + UrlConfig.extension + "?" + WeShopShopHomeView.getActionItem(this.view).actionParam + "&cid=" + this.categoryId + "&tag=" + this.tag + "&keywords=" + URLEncoder.encode(this.keywords) + "&CurrentPage=" + WeShopShopHomeView.getCurrentPage(this.view) + "&PageSize=20" + UrlConfig.getCommonParams(localBaseActivity);
			SearchResult localSearchResult = new SearchResult(HttpClient.request(localBaseActivity, url, 0, true, false));
			if (localSearchResult.result.success)
			{
				// Every successful page is appended to the accumulated list. During a reload, the
				// arranged items are rebuilt from that whole list; otherwise they come from this
				// page alone.
				WeShopShopHomeView.getAllItems(this.view).addAll(localSearchResult.items);
				if (WeShopShopHomeView.isReloading(this.view))
				{
					WeShopShopHomeView.setSearchItems(this.view, WeShopShopHomeView.arrangeItems(this.view, WeShopShopHomeView.getAllItems(this.view)));
					WeShopShopHomeView.setReloading(this.view, false);
				}
				else
				{
					WeShopShopHomeView.setSearchItems(this.view, WeShopShopHomeView.arrangeItems(this.view, localSearchResult.items));
				}
				WeShopShopHomeView.setTotalCount(this.view, localSearchResult.page.totalCount);
				WeShopShopHomeView.setTotalPages(this.view, localSearchResult.page.totalPages);
				// allLoaded is true exactly when the current page equals the total page count.
				if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getTotalPages(this.view))
					WeShopShopHomeView.getListView(this.view).allLoaded = true;
				else
					WeShopShopHomeView.getListView(this.view).allLoaded = false;
				// The reload flag is cleared on every successful response, whichever branch ran
				// above.
				WeShopShopHomeView.setReloading(this.view, false);
				WeShopShopHomeView.getHandler(this.view).post(new ShopHomeSearchSuccessTask(this));
			}
			else
			{
				WeShopShopHomeView.getHandler(this.view).post(new ShopHomeSearchFailTask(this, localSearchResult));
			}
		}
		catch (Exception localException)
		{
			WeShopShopHomeView.getHandler(this.view).post(new ShopHomeSearchErrorTask(this));
			localException.printStackTrace();
		}
	}
}
