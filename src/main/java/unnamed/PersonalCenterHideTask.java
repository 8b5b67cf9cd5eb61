package unnamed;

import android.view.View;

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
        // The loading view is hidden and takes no layout space.
        WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
    }

    private WeShopPersonalCenterView view;
}
