/*
 * Opens the secondary orders link from the login view. A null or empty MyApplication.secondaryUrl
 * shows the link-not-set toast. Otherwise an ActionItem with type 20, subtype 10 and that URL is
 * handed to DialogUtil.handleAction.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.view.WeShopLoginView;

public final class SecondaryOrdersClickListener implements View.OnClickListener {
	
	private WeShopLoginView loginView;

	
	public SecondaryOrdersClickListener(WeShopLoginView loginView) {
        super();
        this.loginView = loginView;
    }

	public final void onClick(View view) {
        // Null and empty are checked separately, but both end in the same toast.
        if(MyApplication.secondaryUrl != null) {
            if(MyApplication.secondaryUrl.equals("")) {
                Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.link_not_set), Toast.LENGTH_SHORT).show();
                return;
            }
            // The action is built fresh on each click, so the current secondaryUrl is read every
            // time.
            ActionItem actionItem = new ActionItem();
            actionItem.type = 20;
            actionItem.subType = 10;
            actionItem.url = MyApplication.secondaryUrl;

            DialogUtil.handleAction(WeShopLoginView.getActivity(this.loginView), actionItem, null);

        } else {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.link_not_set), Toast.LENGTH_SHORT).show();
            return;
        }

    }
}
