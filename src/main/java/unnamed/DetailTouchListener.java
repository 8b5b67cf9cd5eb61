/*
 * Handles each touch on the detail page. It tells the activity the screen was touched, then makes
 * the popup untouchable only while the spinner is enabled and set past its first entry. In every
 * other case the popup is touchable.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class DetailTouchListener implements TouchListener {
    public DetailTouchListener(WeShopDetailPageView weshopdetailpageview) {
        view = weshopdetailpageview;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        WeShopDetailPageView.getActivity(view).onScreenTouch();
        if(WeShopDetailPageView.isSpinnerEnabled(view) && WeShopDetailPageView.getSpinner(view).getSelectedItemPosition() != 0)
            WeShopDetailPageView.getActivity(view).popup.setTouchable(false);
        else
            WeShopDetailPageView.getActivity(view).popup.setTouchable(true);
    }

    private WeShopDetailPageView view;
}
