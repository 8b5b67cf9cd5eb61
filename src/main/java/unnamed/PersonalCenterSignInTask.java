/*
 * Sends the sign-in request on a background thread using the sign action url from the view's sign
 * info, and posts a PersonalCenterSignInUpdater with the result only on success. A failed status
 * shows nothing, and an exception only prints its stack trace.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

public final class PersonalCenterSignInTask
    implements Runnable
{

    public PersonalCenterSignInTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    public final void run()
    {
        try
        {
            DetailResult detailResult = ApiClient.signIn(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getSignInfo(view).signAction.url);
            if(detailResult.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterSignInUpdater(this, detailResult));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final WeShopPersonalCenterView view;
}
