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

	public ShopHomeSearchLoader(WeShopShopHomeView paramWeShopShopHomeView, long paramLong, String paramString1, String paramString2)
	{
		this.view = paramWeShopShopHomeView;
		this.categoryId = paramLong;
		this.tag = paramString1;
		this.keywords = paramString2;
	}

	/**
	 * Runs off the UI thread. Every view change is posted to the handler as a success, failure or
	 * error task.
	 */
	public final void run()
	{
		try
		{
			BaseActivity localBaseActivity = WeShopShopHomeView.getActivity(this.view);
			String str1 = WeShopShopHomeView.getActionItem(this.view).actionParam;
			long l = this.categoryId;
			String str2 = this.tag;
			String str3 = this.keywords;
			int i = WeShopShopHomeView.getCurrentPage(this.view);
			// Example: baseUrl "a=1", cid 5, tag "t", keywords "x y" and page 2 give
			// "...WsSearchItems.<ext>?a=1&cid=5&tag=t&keywords=x+y&CurrentPage=2&PageSize=20" plus
			// the common params. Only the keywords are encoded.
			String str4 = UrlConfig.getServerUrl(localBaseActivity, "") + "/weshop/shop/WsSearchItems." + UrlConfig.extension + "?" + str1 + "&cid=" + l + "&tag=" + str2 + "&keywords=" + URLEncoder.encode(str3) + "&CurrentPage=" + i + "&PageSize=20" + UrlConfig.getCommonParams(localBaseActivity);
			SearchResult localSearchResult = new SearchResult(HttpClient.request(localBaseActivity, str4, 0, true, false));
			if (localSearchResult.result.success)
			{
				// Every successful page adds to the full list. A reload arranges that whole list;
				// otherwise only this page is arranged.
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
				// hasMore is true exactly when the current page equals the total page count.
				if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getTotalPages(this.view))
					WeShopShopHomeView.getListView(this.view).hasMore = true;
				else
					WeShopShopHomeView.getListView(this.view).hasMore = false;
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
