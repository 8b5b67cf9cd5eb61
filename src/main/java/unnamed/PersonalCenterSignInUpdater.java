/*
 * Applies a successful sign-in on the UI thread once PersonalCenterSignInTask posts it through the
 * view's handler. It marks the view's sign info as signed in, raises the count, relabels the count
 * text and the sign button, and stores the new detail.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

final class PersonalCenterSignInUpdater
    implements Runnable
{

    PersonalCenterSignInUpdater(PersonalCenterSignInTask task, DetailResult detailresult)
    {
        parent = task;
        result = detailresult;
    }

    public final void run()
    {
        WeShopPersonalCenterView.getSignInfo(parent.view).signedIn = true;
        // The count goes up first, so the label shows the new count: count 4 shows "5".
        WeShopPersonalCenterView.getSignCountText(parent.view).setText((new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(R.string.sign_in_count)))).append(" ").append(++WeShopPersonalCenterView.getSignInfo(parent.view).signCount).toString());
        // The count label joins sign_in_count, a space and the count, while the button simply
        // switches to the signed_in text.
        WeShopPersonalCenterView.getSignButtonText(parent.view).setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(R.string.signed_in));
        // A null detail keeps the previous detail.
        if (result.detail != null)
            WeShopPersonalCenterView.getSignInfo(parent.view).detail = result.detail;
    }

    /**
     * The view is reached only through parent.view.
     */
    private PersonalCenterSignInTask parent;
    private DetailResult result;
}
