package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
    implements Runnable
{

    public PersonalCenterHideTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    public final void run()
    {
        // 8 is View.GONE, so the loading view is hidden and takes no layout space.
        WeShopPersonalCenterView.getLoadingView(view).setVisibility(8);
    }

    private WeShopPersonalCenterView view;
}
