/*
 * Calls WeShopPersonalCenterView.refresh on its view when run, so a refresh can be posted to a
 * handler or a thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
    implements Runnable
{

    public PersonalCenterRefreshTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    public final void run()
    {
        WeShopPersonalCenterView.refresh(view);
    }

    private WeShopPersonalCenterView view;
}
