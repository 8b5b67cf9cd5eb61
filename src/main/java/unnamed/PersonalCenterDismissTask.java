package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

/**
 * Posted after a list load exception or failed status to close the progress dialog on the handler.
 */
final class PersonalCenterDismissTask
    implements Runnable
{

    PersonalCenterDismissTask(PersonalCenterListLoader personalcenterlistloader)
    {
        parent = personalcenterlistloader;
    }

    public final void run()
    {
        WeShopPersonalCenterView.getLoadingDialog(parent.view).dismiss();
    }

    private PersonalCenterListLoader parent;
}
