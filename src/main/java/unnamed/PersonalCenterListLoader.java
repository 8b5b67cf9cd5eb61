/*
 * Loads one page of personal center items on a background thread from the action item's url with
 * "&kid=4" appended, using the view's current page and a page size of 20. A successful page goes
 * to PersonalCenterListUpdater on the view's handler.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterListLoader
    implements Runnable
{

    public PersonalCenterListLoader(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    public final void run()
    {
        try
        {
            // String.valueOf turns a null url into the text "null", so building the query itself
            // does not throw.
            String s = (new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActionItem(view).url))).append("&kid=4").toString();
            ItemsPage itemspage = ApiClient.getItemsPage(WeShopPersonalCenterView.getActivity(view), s, WeShopPersonalCenterView.getPage(view), 20);
            // A failed status closes the dialog and shows the server's message. An exception only
            // posts PersonalCenterDismissTask to close the dialog.
            if(itemspage.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterListUpdater(this, itemspage));
            else
            {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissTask(this));
                // The error is shown straight from the loader thread rather than posted through
                // the handler.
                DialogUtil.showError(WeShopPersonalCenterView.getActivity(view), itemspage.status.message, itemspage.status);
            }
        }
        catch(Exception exception)
        {
            WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissTask(this));
            exception.printStackTrace();
        }
    }

    final WeShopPersonalCenterView view;
}
