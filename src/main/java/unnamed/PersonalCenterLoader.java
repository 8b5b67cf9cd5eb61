/*
 * Background job that fetches one page of the personal center grid and hands the outcome to the UI
 * thread. It reads the view's action item URL and current grid page, and writes the response's
 * page counters back into the view. It then posts PersonalCenterLoadedUpdate on success, or
 * PersonalCenterLoadFailed on a failed status or on any exception.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader
	implements Runnable
{
	final WeShopPersonalCenterView view;

	public PersonalCenterLoader(WeShopPersonalCenterView view)
	{
		this.view = view;
	}

	/**
	 * Fetches 20 items for the current grid page. View updates go through the handler, and a
	 * failed status closes the dialog and shows the server's message.
	 */
	public final void run()
	{
		try
		{
			String str = WeShopPersonalCenterView.getActionItem(this.view).url + "&kid=2";
			ItemsPage page = ApiClient.getItemsPage(WeShopPersonalCenterView.getActivity(this.view), str, WeShopPersonalCenterView.getGridCurrentPage(this.view), 20);
			if (page.status.success)
			{
				WeShopPersonalCenterView.setGridTotalPages(this.view, page.pager.pageCount);
				WeShopPersonalCenterView.setGridCurrentPage(this.view, page.pager.page);
				// Page 3 of 3 sets isLastPage, while page 2 of 3 clears it; this is decided before
				// the update task runs.
				if (WeShopPersonalCenterView.getGridCurrentPage(this.view) == WeShopPersonalCenterView.getGridTotalPages(this.view))
					WeShopPersonalCenterView.getListView(this.view).isLastPage = true;
				else
					WeShopPersonalCenterView.getListView(this.view).isLastPage = false;
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterLoadedUpdate(this, page));
			}
			else
			{
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterLoadFailed(this));
				DialogUtil.showError(WeShopPersonalCenterView.getActivity(this.view), page.status.message, page.status);
			}
		}
		catch (Exception localException)
		{
			WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterLoadFailed(this));
			localException.printStackTrace();
		}
	}
}
