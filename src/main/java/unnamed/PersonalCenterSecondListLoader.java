package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

/**
 * Like PersonalCenterListLoader, but uses "&kid=3" and its own page counter, getCurrentPage.
 * Results go to PersonalCenterUpdate.
 */
public final class PersonalCenterSecondListLoader
    implements Runnable
{

    public PersonalCenterSecondListLoader(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    public final void run()
    {
        try
        {
            String s = (new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActionItem(view).url))).append("&kid=3").toString();
            ItemsPage itemspage = ApiClient.getItemsPage(WeShopPersonalCenterView.getActivity(view), s, WeShopPersonalCenterView.getCurrentPage(view), 20);
            // A failed status closes the dialog and shows the server's message; an exception only
            // posts PersonalCenterDismiss.
            if(itemspage.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdate(this, itemspage));
            else
            {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismiss(this));
                DialogUtil.showError(WeShopPersonalCenterView.getActivity(view), itemspage.status.message, itemspage.status);
            }
        }
        catch(Exception exception)
        {
            WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismiss(this));
            exception.printStackTrace();
        }
    }

    final WeShopPersonalCenterView view;
}
