/*
 * Calls WeShopPersonalCenterView.refresh for its view when run, and its body matches that of
 * PersonalCenterRefreshTask.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher
    implements Runnable
{

    public PersonalCenterRefresher(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    public final void run()
    {
        WeShopPersonalCenterView.refresh(view);
    }

    private WeShopPersonalCenterView view;
}
